/*
 * Runs the app through screenSession, which feeds newline-separated commands to Screen's session
 * and returns the printed transcript. Each test slices the transcript around a command marker such
 * as "> back" or "> tap" to check only what that step printed. It also checks the navigation state
 * of the current ActivityMain. Every test gets a 360×720 dp window from the qualifiers.
 */
package org.sollador.android.ui.activity.main

import android.app.NotificationManager
import android.content.pm.ActivityInfo
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.sollador.android.service.ServiceFirebaseMessage
import org.sollador.android.util.helper.NotificationDaemonActivity
import org.sollador.android.ui.fragment.home.FragmentHome
import org.sollador.android.ui.fragment.screenSession
import start.Screen

/** The app started from its launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ActivityMainTest {

    /**
     * Re-read on each access, so it is whichever activity the session left current; the cast fails
     * if that is not ActivityMain.
     */
    private val main get() = Screen.current as ActivityMain

    /**
     * Null when the nav host has no current destination.
     */
    private fun ActivityMain.destination() = findNavController(R.id.frag_nav_host).currentDestination?.id

    @Test
    fun splashLeadsHomeWithTheTabsTheServerGrants() {
        // Home opens the unseen promotion over itself once; back closes it.
        val printed = screenSession("back")
        // Only what was printed before the first back, while the promotion was still shown.
        assertTrue(printed.substringBefore("> back").contains("Use WELCOME20"))
        assertEquals(R.id.homeFragment, main.destination())
        // The server grants Channels, BoxOffice, News, Awards and Home, in the tabs' order.
        val menu = main.binding.bottomNavView.menu
        // The menu items' ids are compared in menu order, so a reordering fails as well.
        assertEquals(
            listOf(R.id.channelFragment, R.id.boxOfficeFragment, R.id.newsFragment, R.id.clubFragment, R.id.homeFragment),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
    }

    @Test
    fun aGuestTapsAContentItemAndItsDetailsOpenWhereItsDownloadPlaysFromTheMenu() {
        // Each line is one command; tap names a view id or a label, and pick chooses row 1 of a
        // list.
        val printed = screenSession("back\ntap lyt_root#2\ntap btn_download\ntap img_ql2\ntap btn_ok\ntap btn_download\ntap Play\nback\ntap btn_history\npick rv_result 1\ntap btn_play\nback")
        // The full transcript is the failure message. The check looks only between "> tap Play"
        // and the next "> back".
        assertTrue(printed, "exo_duration" in printed.substringAfter("> tap Play").substringBefore("> back"))
        // The menu is gone with the sheet it lay over: back leaves the offline player; History lists it once.
        assertTrue(printed, "rv_result [1 rows]" in printed.substringAfterLast("> back"))
    }

    @Test
    fun aCategoryFromThePickerOpensItsGridAndTheRowStaysAfterAFullScreen() {
        val printed = screenSession("back\ntap btn_categories\ntap Crime\ntap btn_search\nback")
        // Assumes the nav host's first child fragment is FragmentHome; the cast fails otherwise.
        val home = main.supportFragmentManager.findFragmentById(R.id.frag_nav_host)!!.childFragmentManager.fragments[0] as FragmentHome
        assertEquals("Crime", home.viewModel.selectedCategory?.title)
        // Only what the final back printed, after leaving the full-screen search.
        val back = printed.substringAfterLast("> back")
        assertTrue(back, "cat_title \"Drama\"" in back)
    }

    @Test
    fun homesBannerOpensThePackages() {
        val printed = screenSession("back\ntap img_banner")
        assertEquals(R.id.fragmentSubscription, main.destination())
        assertTrue("\"One month\"" in printed.substringAfter("> tap img_banner"))
    }

    @Test
    fun theBoxOfficeTabShowsTheFeedPagesOfTheServersTags() {
        // Only the output after the first tap on the box-office tab.
        val feed = screenSession("back\ntap boxOfficeFragment").substringAfter("> tap boxOfficeFragment")
        assertTrue(feed, "tabTitle \"Family\"" in feed && "\"The Long Road\"" in feed)
    }

    @Test
    fun theGatewaysReturnShowsTheFailureOverThePackages() {
        // The session opens the gateway's return link with status 0; everything printed after it
        // is kept.
        val returned = screenSession("back\nopen https://films.example/payment?status=0").substringAfter("> open")
        assertTrue(returned, main.getString(R.string.dialog_payment_failed_title) in returned)
        // The return lands on the subscription screen, with the failure dialog shown over it.
        assertEquals(R.id.fragmentSubscription, main.destination())
    }

    @Test
    fun aLinkPushOpensTheContentItNames() {
        val service = Robolectric.buildService(ServiceFirebaseMessage::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Paper Kites").addData("message", "Free this week")
                .addData("action", "uri").addData("link", "content/1003").build()
        )
        // The newest notification posted, since this push is not looked up by a fixed id.
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The tap opens the trampoline, which starts ActivityMain and leaves no screen of its own.
        val tap = shadowOf(posted.contentIntent).savedIntents.single()
        // Named infix calls bind tighter than !=, so this tests the masked bit: (flags and
        // FLAG_NO_HISTORY) != 0.
        assertTrue(service.packageManager.getActivityInfo(tap.component!!, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)
        // The URI of the intent that the trampoline started.
        val link = shadowOf(Robolectric.buildActivity(NotificationDaemonActivity::class.java, tap).create().get()).nextStartedActivity.data
        // The session opens that URI as a deep link, the way the started ActivityMain would
        // receive it.
        val printed = screenSession("back\nopen $link")
        assertEquals(R.id.fragmentContentDetails, main.destination())
        assertTrue(printed.substringAfterLast("> open").contains("Paper Kites"))
    }

    @Test
    fun theDetailsCommentsTabListsTheComments() {
        // Scrolls the details so the comments tab is reachable, then taps it by its displayed
        // label; only the output after that tap is kept.
        val comments = screenSession("back\nopen https://films.example/content/2001\nscroll lyt_scroll_view\ntap نظرات").substringAfterLast("> tap")
        assertTrue(comments, "The orchard scenes are lovely." in comments)
    }
}
