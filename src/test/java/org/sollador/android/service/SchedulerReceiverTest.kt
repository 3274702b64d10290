package org.sollador.android.service

import android.app.NotificationManager
import android.app.job.JobScheduler
import androidx.core.app.NotificationCompat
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
    fun theStartsBroadcastSchedulesThePromoJobWhoseRunPostsTheSeriesPromo() {
        // The broadcast of App's start schedules the promo job (id 0, apart from WorkManager's range).
        val scheduler = app.getSystemService(JobScheduler::class.java)
        waitUntil { scheduler.getPendingJob(0) != null }
        assertEquals(SchedulerService::class.java.name, scheduler.getPendingJob(0)!!.service.className)

        // The host runs the pending job: the first promo (the best series) opens the series.
        Robolectric.buildService(SchedulerService::class.java).create().get().onStartJob(null)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertTrue(posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)!!.contains("برترین سریال"))
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals("series", tap.getParcelableExtra<Notification>("_EXTRA.NOTIFICATION")!!.action)
    }
}
