/*
 * Runs the daily notification worker as WorkManager would: App's worker factory builds it from
 * hand-made WorkerParameters, and doWork runs on its own thread. Before the runs, a guest stores
 * the server's NOTIFICATION_WORKER setting. Before each run, the default time zone is moved so the
 * local clock reads a chosen hour. After the test, the original zone is restored and the server is
 * stopped. At 03:00 the worker must fail and post nothing under the checked id. At 12:00 it must
 * succeed and post the guest notification with a large icon.
 */
package org.sollador.android.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.App
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import org.sollador.android.ui.fragment.waitUntil
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

/** The daily worker as WorkManager gets it from App's worker factory (DaggerAppComponent's worker map). */
@RunWith(RobolectricTestRunner::class)
class NotificationDailyWorkerTest {

    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The zone in force before the test, kept so that clockAt's changes do not leak into later
     * tests.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        TimeZone.setDefault(zone)
        server.stop()
    }

    /** A guest logged in, with the server's NOTIFICATION_WORKER setting kept under its key as the splash keeps it. */
    private fun guestWithSettings() {
        val facade = guestFacade(server)
        val settings = runBlocking { facade.networkManager.mobileAppApi.getMobileAppInfo() }.data!!.settings!!
        // Throws NoSuchElementException if the server's settings have no entry under the worker's
        // key.
        val worker = settings.first { it.key == AppSettingsKey.NOTIFICATION_WORKER.key }
        facade.preferencesManager.putString(worker.key, worker.value)
    }

    /** Makes the local clock read hour:00 now. */
    private fun clockAt(hour: Int) {
        val day = 24 * 3600_000L
        // The double remainder puts the offset in [0, day) whatever the sign. Example: at 10:00
        // UTC with hour 3, 10,800,000 − 36,000,000 = −25,200,000, which becomes 61,200,000 (17 h).
        var offset = ((hour * 3600_000L - System.currentTimeMillis() % day) % day + day) % day
        // Folds the offset into (−12 h, +12 h]. The 17 h above becomes −7 h, so 10:00 UTC reads
        // 03:00, and the value fits in the Int that SimpleTimeZone takes.
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "clock"))
    }

    /** Creates the worker through App's factory and runs doWork on a background thread, as WorkManager does. */
    private fun runWorker(): ListenableWorker.Result {
        // An inline executor, so any work the parameters hand to it runs on the calling thread.
        val now = Executor { it.run() }
        // The two updater callbacks return already-completed futures, so progress or foreground
        // updates from the worker finish at once.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, now,
            WorkManagerTaskExecutor(now), app.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }
        )
        val worker = app.workerFactory.createWorker(app, NotificationDailyWorker::class.java.name, parameters) as NotificationDailyWorker
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { worker.doWork() }
        // Polling runs the main looper while doWork runs on the background thread, so main-thread
        // work it waits on can proceed. The limit is 20 s instead of the default 10 s.
        waitUntil(20_000) { result.isDone }
        // If doWork threw, get rethrows the error wrapped in an ExecutionException.
        return result.get()
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(44444444)

    @Test
    fun insideItsHoursTheWorkerShowsTheServersNotificationAndAt3AmNothing() {
        guestWithSettings()
        clockAt(3)
        // The 03:00 run must fail; posting nothing is checked separately on the next line.
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertNull(posted())

        clockAt(12)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Highest priority first; notification 1 is the one meant for guests.
        assertEquals("A free episode waits", posted().extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString())
        // The large icon shows that the worker attached an image to the notification.
        assertNotNull(posted().getLargeIcon())
    }
}
