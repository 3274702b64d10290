/*
 * Drives ServiceFirebaseMessage directly against a StubServer, whose base URL is written into
 * preferences when the test instance is built. One test delivers a data message and follows the
 * posted notification through NotificationDaemonActivity into ActivityMain. It passes once the
 * video player shows the requested season and episode. The other test sends a push token for a
 * guest, then another after a phone login, and checks which account the server recorded a token
 * for.
 */
package org.sollador.android.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.navigation.findNavController
import app.di.AppSingletonComponent
import com.google.firebase.messaging.RemoteMessage
import ir.elbevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.App
import org.sollador.android.model.response.content.Content
import org.sollador.android.ui.fragment.waitUntil
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.ui.fragment.guestFacade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.util.helper.NotificationDaemonActivity
import preferences.PreferencesManager
import stubserver.StubServer

/** Push messages through the app's own graph (App, DaggerAppComponent) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServiceFirebaseMessageTest {

    private val server = StubServer.start(0)
    /**
     * Property initializers run in order, so the server is started before its base URL is stored.
     */
    private val app = (RuntimeEnvironment.getApplication() as App).also {
        PreferencesManager(it).putString(R.string.baseUrl, server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds and creates a new service instance.
     */
    private fun service() = Robolectric.buildService(ServiceFirebaseMessage::class.java).create().get()

    @Test
    fun aDataMessagePostsTheNotificationWhoseTapResumesTheEpisodeInActivityMain() {
        service().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New episode").addData("message", "Garden of Winds, episode 2")
                .addData("action", "resume").addData("contentId", "2001").addData("season", "0").addData("episode", "1")
                .build()
        )
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11111111)
        assertEquals("New episode", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString())
        assertEquals("Garden of Winds, episode 2", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString())

        // The tap opens NotificationDaemonActivity, which routes the resume action into ActivityMain.
        val tap = shadowOf(posted.contentIntent).savedIntents.single()
        // single() fails if the pending intent holds anything other than exactly one intent.
        assertEquals(NotificationDaemonActivity::class.java.name, tap.component!!.className)
        val daemon = Robolectric.buildActivity(NotificationDaemonActivity::class.java, tap).create().get()
        // The activity ActivityMain was started with, as recorded by the shadow; it is not yet
        // running.
        val next = shadowOf(daemon).nextStartedActivity
        assertEquals(ActivityMain::class.java.name, next.component!!.className)
        // Home loads the series (every season) and plays the episode, free by its own flags for a guest.
        val nav = Robolectric.buildActivity(ActivityMain::class.java, next).setup().get().findNavController(R.id.frag_nav_host)
        // Navigation to the player happens asynchronously, so the test polls while the main looper
        // runs.
        waitUntil { nav.currentDestination?.id == R.id.fragmentVideoPlayer }
        nav.currentBackStackEntry!!.arguments!!.run {
            // Compared as a Pair so that one failure message shows both season and episode.
            assertEquals(0 to 1, getInt("season") to getInt("episode"))
            assertTrue(getParcelable<Content>("content")!!.attachmentList!!.any { it.groupId == 2 })
        }
    }

    @Test
    fun aNewTokenReachesTheServerForALoggedInCustomerOnly() {
        // The guest's auth token, read before the phone login replaces the saved account.
        val guest = guestFacade(server).accountManager.authToken!!
        service().onNewToken("push-token-guest")

        // Logs in on the app's own data manager, so the service's later calls run as this
        // customer.
        val user = loginByPhone((app.generatedComponent() as AppSingletonComponent).dataManager, "09127778899")
        service().onNewToken("push-token-user")
        // The customer's token is sent after the guest's would have been.
        waitUntil { server.pushToken(user.token!!) == "push-token-user" }
        // No token may be stored for the guest's auth token.
        assertNull(server.pushToken(guest))
    }
}
