/*
 * Sets up a repeating promo notification when it receives the schedule action. From M on, it
 * registers a periodic JobScheduler job with id 0 that runs SchedulerService, unless a job with
 * that id is already pending. On older versions it sets a repeating RTC alarm that sends the same
 * action to AlarmService every 60000 ms, unless a matching PendingIntent already exists.
 */
package org.sollador.android.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

class SchedulerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null && intent.action == "org.elbevan.app.schedule") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val serviceComponent = ComponentName(
                    context,
                    SchedulerService::class.java
                )
                val builder = JobInfo.Builder(0, serviceComponent)
                builder.setPeriodic(60000)
                builder.setRequiresCharging(false)
                val scheduler = context.getSystemService(JobScheduler::class.java)
                val allPendingJosbs = scheduler.allPendingJobs
                // Any pending job with id 0 counts, so repeated broadcasts neither replace nor
                // duplicate it.
                var threadNumberZeroIsExist = false
                for (jobInfo in allPendingJosbs) {
                    if (jobInfo.id == 0) {
                        threadNumberZeroIsExist = true
                    }
                }
                if (threadNumberZeroIsExist.not()) {
                    scheduler.schedule(
                        builder.build()
                    )
                }
            } else {
                val alarmI = Intent(context, AlarmService::class.java)
                // Copying the action lets AlarmService pass its own action check.
                alarmI.action = intent.action
                // Looked up before creating the PendingIntent below
                val alarmExists = PendingIntent.getBroadcast(
                    context, 0, alarmI,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                ) != null
                // This call creates the PendingIntent, so the FLAG_NO_CREATE lookup above must run
                // first, or it would always find an alarm.
                val pi = PendingIntent.getBroadcast(context, 0, alarmI, PendingIntent.FLAG_IMMUTABLE)
                if (!alarmExists) {
                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    am.setRepeating(
                        AlarmManager.RTC,
                        System.currentTimeMillis(),
                        60000, pi
                    )
                }
            }
        }
    }
}
