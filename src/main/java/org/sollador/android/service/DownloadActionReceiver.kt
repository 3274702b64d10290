/*
 * Routes download notification button broadcasts to the download manager. The intent extras are
 * logged first. Each known action reads the notification id from the intent and cancels, pauses,
 * retries or resumes that download. Unknown or null actions do nothing.
 */
package org.sollador.android.service

import android.content.Context
import android.content.Intent

import app.adapter.logIntentExtras

import di.component.AppComponent

import javax.inject.Inject

import sms.BaseReceiver

class DownloadActionReceiver: BaseReceiver() {
    /**
     * Read only inside onReceive, after super.onReceive has run; reading it while it is still
     * unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDataManager:AppComponent
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        logIntentExtras(intent)
        // For every action, a missing notification id extra falls back to 33333333.
        when (intent?.action) {
            "_ACTION.CANCEL" -> mDataManager.downloadManager.cancel(
                intent.getIntExtra(
                    "_EXTRA.NOTIFICATION_ID",
                    33333333
                )
            )
            "_ACTION.PAUSE" -> mDataManager.downloadManager.pause(
                intent.getIntExtra(
                    "_EXTRA.NOTIFICATION_ID",
                    33333333
                )
            )
            "_ACTION.RETRY" -> mDataManager.downloadManager.retry(
                intent.getIntExtra(
                    "_EXTRA.NOTIFICATION_ID",
                    33333333
                )
            )
            "_ACTION.RESUME" -> mDataManager.downloadManager.resume(
                intent.getIntExtra(
                    "_EXTRA.NOTIFICATION_ID",
                    33333333
                )
            )

        }

    }
}
