package org.sollador.android.service

import app.di.AppSingletonComponent
import android.app.NotificationManager
import com.sun.net.httpserver.HttpServer
import com.tonyodev.fetch2.Status
import ir.elbevan.app.R
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.App
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.ui.fragment.waitUntil
import preferences.PreferencesManager
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DownloadActionReceiverTest {

    private val server = StubServer.start(0)
    private val app = (RuntimeEnvironment.getApplication() as App).also {
        PreferencesManager(it).putString(R.string.baseUrl, server.baseUrl())
    }
    private val release = CountDownLatch(1)

    /** A video that keeps downloading: the first bytes come at once, the rest only after the test. */
    private val slowMedia = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/slow.mp4") { exchange ->
            exchange.sendResponseHeaders(200, 1 shl 20)
            exchange.responseBody.write(ByteArray(16 * 1024))
            exchange.responseBody.flush()
            release.await()
            exchange.close()
        }
        // A paused request stays open until the test ends; the resumed one gets its own thread.
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() {
        release.countDown()
        slowMedia.stop(0)
        server.stop()
    }

    @Test
    fun theButtonOfTheDownloadNotificationPausesAndResumesTheDownload() {
        val facade = (app.generatedComponent() as AppSingletonComponent).dataManager
        val entity = DownloadEntity(contentId = 2001, contentUrl = "http://${slowMedia.address.hostString}:${slowMedia.address.port}/slow.mp4")
        facade.downloadManager.enqueue(entity)
        val downloadId = entity.contentDownloadId!!
        fun status() = facade.databaseManager.downloadDao().getByDownloadId(downloadId)?.status
        // The download's notification, under its id: Cancel, then the main button.
        fun button() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(downloadId)?.actions?.get(1)
        waitUntil { status() == Status.DOWNLOADING.value && button()?.title == app.getString(R.string.pause_download) }

        // The user taps the button: its intent goes to the receiver the manifest declares.
        button()!!.actionIntent.send()
        waitUntil { status() == Status.PAUSED.value && button()?.title == app.getString(R.string.resume) }
        button()!!.actionIntent.send()
        waitUntil { status() == Status.DOWNLOADING.value && button()?.title == app.getString(R.string.pause_download) }
    }
}
