package org.sollador.android.ui.activity.main

import androidx.navigation.findNavController
import ir.elbevan.app.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.ui.fragment.home.FragmentHome
import start.Screen

/** The app started from its launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ActivityMainTest {

    private val printed = ByteArrayOutputStream()

    private fun start(vararg commands: String): ActivityMain {
        Screen.session(commands.joinToString("\n").reader(), PrintStream(printed, true))
        return Screen.current as ActivityMain
    }

    private fun ActivityMain.destination() = findNavController(R.id.frag_nav_host).currentDestination?.id

    @Test
    fun splashLeadsHomeWithTheTabsTheServerGrants() {
        // Home opens the unseen promotion over itself once; back closes it.
        val main = start("back")
        assertTrue(printed.toString().substringBefore("> back").contains("Use WELCOME20"))
        assertEquals(R.id.homeFragment, main.destination())
        // The server grants Home, Channels, BoxOffice, News, Awards and Downloads: the first five
        // in the tabs' order stay.
        val menu = main.binding.bottomNavView.menu
        assertEquals(
            listOf(R.id.channelFragment, R.id.boxOfficeFragment, R.id.newsFragment, R.id.clubFragment, R.id.downloadFragment),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
    }

    @Test
    fun aGuestTapsAContentItemAndItsDetailsOpen() {
        val main = start("back", "tap lyt_root")
        assertTrue(main.destination() in setOf(R.id.fragmentContentDetails, R.id.fragmentContentDetailsDialog))
    }

    @Test
    fun aCategoryFromThePickerOpensItsGridAndTheRowStaysAfterAFullScreen() {
        val main = start("back", "tap btn_categories", "tap Crime", "tap btn_search", "back")
        val home = main.supportFragmentManager.findFragmentById(R.id.frag_nav_host)!!.childFragmentManager.fragments[0] as FragmentHome
        assertEquals("Crime", home.viewModel.selectedCategory?.title)
        val back = printed.toString().substringAfterLast("> back")
        assertTrue(back, "cat_title \"Drama\"" in back)
    }

    @Test
    fun aBannerOpensTheTitleItNames() {
        val main = start("back", "tap img_banner")
        assertTrue(main.destination() in setOf(R.id.fragmentContentDetails, R.id.fragmentContentDetailsDialog))
        assertTrue("\"Garden of Winds\"" in printed.toString().substringAfter("> tap img_banner"))
    }

    @Test
    fun theBoxOfficeTabShowsTheFeedPagesOfTheServersTags() {
        start("back", "tap boxOfficeFragment")
        val feed = printed.toString().substringAfter("> tap boxOfficeFragment")
        assertTrue(feed, "tabTitle \"Family\"" in feed && "\"The Long Road\"" in feed)
    }
}
