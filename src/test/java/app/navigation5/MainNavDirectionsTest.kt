package app.navigation5

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainNavDirectionsTest {

    /** Stands in for the fragment and dialog navigators: it only records the destination reached. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    private fun navController() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        setGraph(R.xml.nav_graph)
    }

    @Test
    fun aSharedActionReachesItsDestinationWithItsArguments() {
        val nav = navController()
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)

        nav.navigate(MainNavDirections.actionShowFragmentStarDetails(42))
        assertEquals(R.id.fragmentStarDetails, nav.currentDestination?.id)
        assertEquals(42, nav.currentBackStackEntry?.arguments?.getInt("personId"))

        nav.navigate(MainNavDirections.actionShowFragmentWebView("2"))
        assertEquals(R.id.fragmentWebView, nav.currentDestination?.id)
        assertEquals("2", nav.currentBackStackEntry?.arguments?.getString("page"))
    }
}
