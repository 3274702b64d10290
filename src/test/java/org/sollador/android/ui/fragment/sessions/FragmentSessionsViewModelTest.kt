/*
 * Covers the sessions screen from three sides. The view model lists and revokes sessions, the
 * screen built inside ActivityMain shows which row can be ended, and the Persian date shown on a
 * row is checked directly. The first two tests log the same phone in through the facade and again
 * on the server as a second device, so two sessions exist. The revoke test also reads the session
 * list back from the account API to see what the server kept.
 */
package org.sollador.android.ui.fragment.sessions

import android.view.View
import app.calendar.persian.PersianCalendar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import ir.elbevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sollador.android.model.response.CustomerSessionsItem
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.loginFromOtherDevice
import org.sollador.android.ui.fragment.waitUntil
import stubserver.StubServer
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class FragmentSessionsViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSessionsAreListedAndTheOtherDeviceIsRevoked() {
        val facade = facade(server)
        loginByPhone(facade, PHONE)
        loginFromOtherDevice(server, PHONE, "tablet-1")
        val viewModel = FragmentSessionsViewModel(facade)

        viewModel.getSessionsList()
        // The list call reports status 1 on statusCodeLiveData, and by then sessions and
        // deviceCount hold both logins.
        assertEquals(1, awaitValue(viewModel.statusCodeLiveData))
        assertEquals(2, viewModel.sessions.size)
        assertEquals(2, viewModel.deviceCount)

        val other = viewModel.sessions.first { it.androidId == "tablet-1" }
        // revokeSession takes the session and its position in the list. revokedPositionLiveData
        // signals when it is done, and the session is then gone from the local list.
        viewModel.revokeSession(other, viewModel.sessions.indexOf(other), null)
        awaitValue(viewModel.revokedPositionLiveData)
        assertEquals(1, viewModel.sessions.size)
        // The server must keep only the one session still listed locally, the facade's own login.
        val left = runBlocking { facade.networkManager.accountApi.getCustomerSessions() }.data!!.sessionsList!!
        assertEquals(listOf(viewModel.sessions.single().id), left.map { it!!.id })
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun onTheSessionsScreenOnlyThisDevicesRowCannotBeEnded() {
        val facade = facade(server)
        loginByPhone(facade, PHONE)
        loginFromOtherDevice(server, PHONE, "tablet-1")
        // setup() takes the activity through create, start and resume, so its nav host is ready
        // for navigation.
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        val nav = main.findNavController(R.id.frag_nav_host)
        // Home may already have opened its offer over itself.
        waitUntil { nav.currentBackStack.value.any { it.destination.id == R.id.homeFragment } }
        nav.navigate(R.id.fragmentSessions)
        // The screen is the nav host's primary fragment. await waits until that fragment exists
        // and its list has laid out both rows.
        val rows = await {
            val screen = main.supportFragmentManager.findFragmentById(R.id.frag_nav_host)!!.childFragmentManager.primaryNavigationFragment as? FragmentSessions
            screen?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 2 }
        }
        // Sorting makes the check independent of row order: one disabled logout button and one
        // enabled.
        assertEquals(listOf(false, true), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.btn_logout).isEnabled }.sorted())
    }

    @Test
    fun aSessionsDateShowsThePersianMonthAsPeopleCountIt() {
        // 2026-12-16 is 25 Azar, the 9th month, 1405.
        assertEquals("1405/09/25", CustomerSessionsItem(createDate = "2026-12-16T10:00:00").calculateCreateDate())
        // The date is set on a calendar that stands on a 31st; 10 February 2024 is 21 Bahman 1402.
        val calendar = PersianCalendar().apply { timeInMillis = GregorianCalendar(2024, Calendar.JANUARY, 31, 12, 0).timeInMillis }
        // The month argument 2 means February, counted from 1, unlike Calendar.JANUARY above,
        // which is 0.
        calendar.setDate(2024, 2, 10)
        // The output is year/month/day, with the month and day padded to two digits.
        assertEquals("1402/11/21", calendar.formatDate())
    }

    private companion object {
        /**
         * Both login tests use this number, once through the facade and once as the other device.
         */
        const val PHONE = "09121112233"
    }
}
