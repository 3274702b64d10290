/*
 * Shows at most one server-provided notification per run. The worker reads a config stored as JSON
 * in preferences and fetches the notification list from the config's pathV2 URL. It sorts the list
 * by priority and walks it to the first entry whose flags match the user's mode, subscription and
 * carrier. That entry is shown unless its id equals the one saved on an earlier run, and the shown
 * id is then saved.
 */
package org.sollador.android.service

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import di.component.AppComponent

import app.dialog.NotificationHelper

import ir.elbevan.app.R

import java.util.Calendar

import app.logging.Logger

import okhttp3.OkHttpClient
import okhttp3.Request

import org.sollador.android.model.Notification
import org.sollador.android.model.NotificationWorkerModel
import org.sollador.android.model.response.NotificationModel
import org.sollador.android.model.response.SettingsItem

@HiltWorker
class NotificationDailyWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val okHttpClient: OkHttpClient,
    private val mDataManager: AppComponent
) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // disables notify between 0 ---> 7
        val currentTime =
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY runs from 0 to 23, so a run from midnight until 06:59 ends here as a
        // failure, and a run at 07:00 goes on.
        if (currentTime in 0..6) return Result.failure()

        // The user counts as a guest only when the stored mode is exactly "GUEST".
        val isGuestUser = mDataManager.accountManager
            .getUserData(mDataManager.context.getString(R.string.userMode)) == "GUEST"

        val hasSubscription = mDataManager.accountManager
            .getUserData(mDataManager.context.getString(R.string.hasSubscription))
            .toBoolean()
        // Null when the stored JSON fails to parse; the apply block is then skipped and the run
        // still reports success.
        val worker = loadWorkerModel()

        worker?.apply {
            if (isNotificationWorkerEnable != true) return@apply
            val request = Request.Builder().url(pathV2.orEmpty()).build()
            // A blocking call is allowed here because Worker.doWork runs off the main thread.
            val response =
                okHttpClient.newCall(request).execute()
            response.body?.string()?.let {
                val notificationModels = Gson().fromJson(it, Array<NotificationModel>::class.java)
                val lastNotificationId =
                    mDataManager.preferencesManager.getInt(R.string.last_notification_id, 0)
                // Highest priority comes first, so the loop meets the most important matching
                // entry before the others.
                if (notificationModels.size > 1) {
                    notificationModels.sortWith(NotificationPriorityComparator())
                }
                for (notification in notificationModels) {
                    // A flag filters only when it is set: a null flag makes the safe call yield
                    // null, which is not false, so the entry matches any user on that flag.
                    if (notification.isGuest?.equals(isGuestUser)==false) continue
                    if (notification.hasSubscription?.equals(hasSubscription)==false) continue
                    if (notification.isHamrahAval?.equals(mDataManager.sourceChannelManager.isHamrahAval())==false) continue
                    if (notification.isIrancell?.equals(mDataManager.sourceChannelManager.isIrancell())==false) continue
                    if (notification.isRightel?.equals(mDataManager.sourceChannelManager.isRightel())==false) continue

                    // An entry without an id is shown on every run, because there is nothing to
                    // compare with the saved id.
                    if (notification.id == null || lastNotificationId != notification.id) {
                        NotificationHelper.showNotificationWithImage(
                            appContext,
                            44444444,
                            "ot_notif_o", Notification(
                                title = notification.title,
                                message = notification.description,
                                image = notification.image,
                                action = "offline_notification"
                            )
                        )

                        // A null id is saved as 0, the same value used as the default when
                        // reading.
                        mDataManager.preferencesManager
                            .putInt(R.string.last_notification_id, notification.id ?: 0)
                        mDataManager.eventManager.trackEvent("show_notification")
                        mDataManager.eventManager.reportError(
                            notification.title ?: "", notification.description ?: "",
                            "show_notification"
                        )

                    }
                    // The loop stops at the first entry that passes the filters, shown or not.
                    // With saved id 12 and a matching entry 12 ranked above entry 15, nothing is
                    // shown this run.
                    return Result.success()
                }
            }
        }
        return Result.success()
    }

    /**
     * A missing preference falls back to "{}". Any parse exception is logged and turned into null.
     */
    fun loadWorkerModel(): NotificationWorkerModel? {
        return try {
            val notificationListResponse = mDataManager.preferencesManager
                .getString(
                    SettingsItem.AppSettingsKey.NOTIFICATION_WORKER.key,
                    "{}"
                )
            Gson().fromJson(
                notificationListResponse,
                NotificationWorkerModel::class.java
            )
        } catch (ex: Exception) {
            Logger.error(ex)
            null
        }
    }

    class NotificationPriorityComparator : Comparator<NotificationModel> {
        override fun compare(o1: NotificationModel?, o2: NotificationModel?): Int {
            // The arguments are swapped to sort by descending priority. compareValues ranks null
            // below any value, so priorities 3, null, 1 end up as 3, 1, null.
            return compareValues(o2?.priority, o1?.priority)
        }
    }
}
