/*
 * Receives the repeating alarm broadcast that SchedulerReceiver sets on versions before M, and
 * shows the next promo notification with id 0 and the "ot_notif_f" string.
 */
package org.sollador.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.dialog.NotificationHelper
import app.dialog.PromoNotifications

import providers.NotificationBuilder

class AlarmService : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent, or any other action, is ignored, so stray broadcasts show
        // nothing.
        if (context != null && intent != null && intent.action=="org.elbevan.app.schedule") {
            val notificationBuilder=NotificationBuilder()
            NotificationHelper.showNotificationWithImage(context,
                0,
                "ot_notif_f",
                PromoNotifications.nextPromoNotification(notificationBuilder.build(context)))
        }
    }
}
