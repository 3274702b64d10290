/*
 * Handles Firebase Cloud Messaging callbacks. On a new token it stores the token through the
 * injected component's event manager. If an account exists and the stored user mode is "USER", it
 * also sends the token to the server in a coroutine. On an incoming message it builds a
 * Notification, either from the data payload or from the notification block alone, and passes it
 * to NotificationHelper. Both message paths use the same numeric id and channel string.
 */
package org.sollador.android.service

import android.annotation.SuppressLint
import account2.AccountHelper
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import di.component.AppComponent
import ir.elbevan.app.R
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.Logger
import messaging.BaseMessagingService
import app.dialog.NotificationHelper
import org.json.JSONObject
import org.sollador.android.model.Notification
import org.sollador.android.model.request.RegisterGCMRequest
import org.sollador.android.model.request.Request

class ServiceFirebaseMessage : BaseMessagingService() {

    @Inject
    lateinit var mDataManager: AppComponent

    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d(token)

        // The token is stored locally before the account check, so it is kept even when there is
        // no logged-in user to register it for.
        mDataManager.eventManager.setToken(token)

        // if fcm token changed and user is already login app send updated token to server
        if (AccountHelper.hasAccount(this)
            && mDataManager.accountManager.getUserData(getString(R.string.userMode)) == "USER"
        ) {
            // Registration runs in a coroutine, so onNewToken returns at once. An exception from
            // the call is logged and ends the coroutine.
            GlobalScope.launch {
                try {
                    val registerGCMApi = mDataManager.networkManager.gcmApi
                    val registerGCMModel = Request(RegisterGCMRequest(token))
                    registerGCMApi.registerGcm(registerGCMModel)
                } catch (e: Exception) {
                    // On failure the error is logged and the success log below is skipped.
                    Logger.d("fcm token update in server side failed: ${e.message}")
                    return@launch
                }
                // This block only logs, and it runs only when the registration call returned
                // without throwing.
                try {
                    Logger.d("new fcm token updated in server side")
                } catch (e: Exception) {
                }
            }
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //normal message
        Logger.d("From: ${remoteMessage.from}")
        Logger.d("Message Notification Body: ${remoteMessage.notification?.title}")
        Logger.d("Message Notification Body: ${remoteMessage.notification?.body}")
        Logger.d("Message data payload: ${remoteMessage.data}")

        //custom message
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // The data map is first turned into a JSON string so that Gson can map its keys
                // onto Notification fields. A parse failure is caught below, and then no
                // notification is shown.
                val notif = Gson().fromJson(
                    JSONObject(remoteMessage.data as Map<*, *>).toString(),
                    org.sollador.android.model.Notification::class.java
                )
                // When the payload has no title, the title, message and image are all replaced by
                // the notification block's values, even if the payload carried its own message or
                // image.
                if (notif.title.isNullOrEmpty()) {
                    notif.title = remoteMessage.notification?.title
                    notif.message = remoteMessage.notification?.body
                    notif.image = "${remoteMessage.notification?.imageUrl}"
                }
                NotificationHelper.showNotificationWithImage(
                    this,
                    11111111,
                    "ot_notif_f",
                    notif
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        //local message
        else {
            // With an empty data payload, the notification block alone supplies the title, body
            // and image URL.
            NotificationHelper.showNotificationWithImage(
                this,
                11111111,
                "ot_notif_f",
                Notification(title = remoteMessage.notification?.title, message = remoteMessage.notification?.body, image = "${remoteMessage.notification?.imageUrl}")
            )
        }
    }

}
