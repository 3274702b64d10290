package org.sollador.android.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.di.AppSingletonComponent
import com.google.firebase.messaging.RemoteMessage
import ir.elbevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.App
import org.sollador.android.model.Notification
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
    private val app = (RuntimeEnvironment.getApplication() as App).also {
        PreferencesManager(it).putString(R.string.baseUrl, server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    private fun service() = Robolectric.buildService(ServiceFirebaseMessage::class.java).create().get()

    @Test
    fun aDataMessagePostsTheNotificationWhoseTapResumesTheEpisodeInActivityMain() {
        service().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New episode").addData("message", "Garden of Winds, episode 5")
                .addData("action", "resume").addData("contentId", "2001").addData("season", "2").addData("episode", "5")
                .build()
        )
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11111111)
        assertEquals("New episode", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString())
        assertEquals("Garden of Winds, episode 5", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString())

        // The tap opens NotificationDaemonActivity, which routes the resume action into ActivityMain.
        val tap = shadowOf(posted.contentIntent).savedIntents.single()
        assertEquals(NotificationDaemonActivity::class.java.name, tap.component!!.className)
        val daemon = Robolectric.buildActivity(NotificationDaemonActivity::class.java, tap).create().get()
        val next = shadowOf(daemon).nextStartedActivity
        assertEquals(ActivityMain::class.java.name, next.component!!.className)
        assertEquals("resume", next.getStringExtra(Notification.EXTRA_ACTION))
        assertEquals(2001, next.getIntExtra(Notification.EXTRA_CONTENT_ID, -1))
        assertEquals(2, next.getIntExtra(Notification.EXTRA_SEASON, -1))
        assertEquals(5, next.getIntExtra(Notification.EXTRA_EPISODE, -1))
    }

    @Test
    fun aNewTokenReachesTheServerForALoggedInCustomerOnly() {
        val guest = guestFacade(server).accountManager.authToken!!
        service().onNewToken("push-token-guest")

        val user = loginByPhone((app.generatedComponent() as AppSingletonComponent).dataManager, "09127778899")
        service().onNewToken("push-token-user")
        // The customer's token is sent after the guest's would have been: by then the guest's has not arrived.
        waitUntil { server.pushToken(user.token!!) == "push-token-user" }
        assertNull(server.pushToken(guest))
    }
}
