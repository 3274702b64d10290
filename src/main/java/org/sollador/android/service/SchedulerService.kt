/*
 * Runs as the periodic job set by SchedulerReceiver. It shows the next promo notification with id
 * 0 and finishes all work inside onStartJob, as AlarmService does on older versions.
 */
package org.sollador.android.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build.VERSION_CODES

import androidx.annotation.RequiresApi

import app.dialog.NotificationHelper
import app.dialog.PromoNotifications

import providers.NotificationBuilder

@RequiresApi(VERSION_CODES.LOLLIPOP)
class SchedulerService : JobService() {
    override fun onStopJob(params: JobParameters?): Boolean {

        // Returning false means a stopped run is not rescheduled.
        return false
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val notificationBuilder=NotificationBuilder()
        NotificationHelper.showNotificationWithImage(applicationContext,
            0,
            "ot_notif_f",
            PromoNotifications.nextPromoNotification(notificationBuilder.build(applicationContext)))

        // Returning false tells the scheduler the job is complete when this method
        // returns.
        return false
    }

}
