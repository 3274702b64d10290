package org.sollador.android.service

import android.app.NotificationManager
import android.app.job.JobScheduler
import androidx.core.app.NotificationCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.App
import org.sollador.android.model.Notification
import org.sollador.android.ui.fragment.waitUntil

/** Promo notifications: the schedule broadcast that App sends at its start, the job it schedules, and the job's run. */
@RunWith(RobolectricTestRunner::class)
class SchedulerReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun theStartsBroadcastSchedulesThePromoJobBesideWorkManagersAndItsRunPostsTheSeriesPromo() {
        // The broadcast of App's start schedules the promo job (id 0); WorkManager's job, as App
        // enqueues it, takes an id of its own range and leaves job 0 to the promo.
        // An earlier test's ActivityMain may have bound WorkManager's singleton to its own App.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "NOTIFICATION_WORKER", ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<NotificationDailyWorker>(1, TimeUnit.DAYS).build()
        )
        val scheduler = app.getSystemService(JobScheduler::class.java)
        waitUntil { scheduler.allPendingJobs.size == 2 }
        assertEquals(SchedulerService::class.java.name, scheduler.getPendingJob(0)!!.service.className)

        // The host runs the pending job: the first promo (the best series) opens the series.
        Robolectric.buildService(SchedulerService::class.java).create().get().onStartJob(null)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertTrue(posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)!!.contains("برترین سریال"))
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals("series", tap.getParcelableExtra<Notification>("_EXTRA.NOTIFICATION")!!.action)
    }
}
