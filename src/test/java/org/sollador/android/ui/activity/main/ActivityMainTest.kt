package org.sollador.android.ui.activity.main

import android.app.NotificationManager
import android.content.pm.ActivityInfo
import androidx.navigation.findNavController
import com.google.firebase.messaging.RemoteMessage
import ir.elbevan.app.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.Reader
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
import start.Screen

/** The app started from its launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ActivityMainTest {

    private val printed = ByteArrayOutputStream()

    /** Runs the commands; a function among them is the host's part (a push tapped), done when its turn comes. */
    private fun start(vararg steps: Any): ActivityMain {
        val queue = ArrayDeque(steps.toList())
        val input = object : Reader() {
            override fun read(buffer: CharArray, offset: Int, length: Int): Int {
                var step = queue.removeFirstOrNull() ?: return -1
                while (step is Function0<*>) {
                    step.invoke()
                    step = queue.removeFirstOrNull() ?: return -1
                }
                return "$step\n".also { it.toCharArray().copyInto(buffer, offset) }.length
            }

            override fun close() {}
        }
        Screen.session(input, PrintStream(printed, true))
        return Screen.current as ActivityMain
    }

    private fun ActivityMain.destination() = findNavController(R.id.frag_nav_host).currentDestination?.id

    @Test
    fun splashLeadsHomeWithTheTabsTheServerGrants() {
        // Home opens the unseen promotion over itself once; back closes it.
        val main = start("back")
        assertTrue(printed.toString().substringBefore("> back").contains("Use WELCOME20"))
        assertEquals(R.id.homeFragment, main.destination())
        // The server grants Channels, BoxOffice, News, Awards and Home, in the tabs' order.
        val menu = main.binding.bottomNavView.menu
        assertEquals(
            listOf(R.id.channelFragment, R.id.boxOfficeFragment, R.id.newsFragment, R.id.clubFragment, R.id.homeFragment),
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
    fun homesBannerOpensThePackages() {
        val main = start("back", "tap img_banner")
        assertEquals(R.id.fragmentSubscription, main.destination())
        assertTrue("\"One month\"" in printed.toString().substringAfter("> tap img_banner"))
    }

    @Test
    fun theBoxOfficeTabShowsTheFeedPagesOfTheServersTags() {
        start("back", "tap boxOfficeFragment")
        val feed = printed.toString().substringAfter("> tap boxOfficeFragment")
        assertTrue(feed, "tabTitle \"Family\"" in feed && "\"The Long Road\"" in feed)
    }

    @Test
    fun theGatewaysReturnShowsTheFailureOverThePackages() {
        val main = start("back", "open https://films.example/payment?status=0")
        val returned = printed.toString().substringAfter("> open")
        assertTrue(returned, main.getString(R.string.dialog_payment_failed_title) in returned)
        assertEquals(R.id.fragmentSubscription, main.destination())
    }

    @Test
    fun aLinkPushOpensTheContentItNames() {
        val service = Robolectric.buildService(ServiceFirebaseMessage::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Paper Kites").addData("message", "Free this week")
                .addData("action", "uri").addData("link", "content/1003").build()
        )
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The tap opens the trampoline, which starts ActivityMain and leaves no screen of its own.
        val tap = shadowOf(posted.contentIntent).savedIntents.single()
        assertTrue(service.packageManager.getActivityInfo(tap.component!!, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0)
        val main = start("back", { Robolectric.buildActivity(NotificationDaemonActivity::class.java, tap).create() }, "show")
        assertEquals(R.id.fragmentContentDetails, main.destination())
        assertTrue(printed.toString().substringAfterLast("> show").contains("Paper Kites"))
    }

    @Test
    fun theDetailsCommentsTabListsTheComments() {
        start("back", "open https://films.example/content/2001", "tap نظرات")
        val comments = printed.toString().substringAfterLast("> tap")
        assertTrue(comments, "The orchard scenes are lovely." in comments)
    }
}
