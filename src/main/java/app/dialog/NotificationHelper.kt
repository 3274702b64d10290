/*
 * Posts and cancels the app's system notifications, one function per kind: model messages with or
 * without a downloaded picture, simple title-and-text alerts that open the main screen, and
 * download progress entries with a Cancel button and a second action button. Each show function
 * first creates or refreshes its channel on API 26 and later, then builds with NotificationCompat
 * and posts under the caller's id. A later call with the same id therefore replaces that
 * notification, and cancelNotification removes it. Download buttons send broadcasts built by
 * buildActionIntent to DownloadActionReceiver, carrying the notification id as an extra.
 */
package app.dialog

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import ir.elbevan.app.R
import org.sollador.android.service.DownloadActionReceiver
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.util.helper.NotificationDaemonActivity

object NotificationHelper {

/**
 * Removes whatever notification any show function posted under this id; the system ignores an id
 * with nothing posted.
 */
fun cancelNotification(context: Context, id: Int) {
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    notificationManager.cancel(id)
}

/**
 * Posts a model notification on the low-importance download channel. Tapping it launches
 * NotificationDaemonActivity with the model and a fixed origin tag.
 */
fun showNotification(
    context: Context,
    id: Int,
    notification: org.sollador.android.model.Notification?
) {
    // A null model posts nothing, and no channel is created.
    if (notification == null) return
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    // NotificationChannels are required for Notifications on O (API 26) and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = notificationManager.notificationChannels.find{ it.id == "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID" }
        // Create (or update) the notification channel
        val notificationChannel = NotificationChannel("GAPFILM_DOWNLOAD_CHANNEL_LOW_ID",
            "Gapfilm Download Notifications",
            NotificationManager.IMPORTANCE_LOW)
        // Configure the notification channel.
        notificationChannel.description = "The notifications related to download media in GapFilm app"
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // The system accepts creating a channel whose id already exists and keeps the user's own
        // settings for it, so repeating this on every post is harmless.
        notificationManager.createNotificationChannel(notificationChannel)
    }
    // Build the notification
    val builder = NotificationCompat.Builder(context, "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID")
    // FLAG_ONE_SHOT lets the tap intent fire only once; the notification also disappears on tap
    // because of setAutoCancel.
    builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setSmallIcon(R.drawable.cinema_header)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentTitle(notification.title)
        .setSubText(notification.subText)
        .setContentText(notification.message)
        .setContentIntent(
                PendingIntent.getActivities(
                    context, 0, arrayOf(
                        NotificationDaemonActivity.createIntent(
                            context,
                            notification,
                            "ot_notif_d"
                        )
                    ), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            )

    // Show the notification
    notificationManager.notify(id, builder.build())
}

/**
 * Posts or updates a download progress notification and returns the built Notification, which a
 * caller can pass back as currentNotification on the next update. isAboveNougat picks the channel:
 * true uses the high-importance one, false the low-importance one, both here and in the builder
 * below.
 */
fun showDownloadNotification(
    context: Context,
    id: Int,
    isPreparing: Boolean,
    progress: Int = 0,
    subText: String? = null,
    action: String? = null,
    actionDescription: String? = null,
    currentNotification: Notification? = null,
    isAboveNougat: Boolean,
): Notification {
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    // NotificationChannels are required for Notifications on O (API 26) and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (isAboveNougat) {
            val channel =
                notificationManager.notificationChannels.find { it.id == "GAPFILM_DOWNLOAD_CHANNEL_HIGH_ID" }
            // Create (or update) the notification channel
            val notificationChannel = NotificationChannel(
                "GAPFILM_DOWNLOAD_CHANNEL_HIGH_ID",
                "Gapfilm Download Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            notificationChannel.description =
                "The notifications related to download media in GapFilm app"
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        } else {
            val channel =
                notificationManager.notificationChannels.find { it.id == "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID" }
            // Create (or update) the notification channel
            val notificationChannel = NotificationChannel(
                "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID",
                "Gapfilm Download Notifications",
                NotificationManager.IMPORTANCE_LOW
            )
            // Configure the notification channel.
            notificationChannel.description =
                "The notifications related to download media in GapFilm app"
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
    // Both broadcasts use id as request code and differ only by action. PendingIntent identity
    // compares the action but not the extras, so they stay two separate PendingIntents per id,
    // while FLAG_UPDATE_CURRENT refreshes the id extra.
    val cancelDownloadPendingIntent = PendingIntent.getBroadcast(context, id,
        buildActionIntent(context, "_ACTION.CANCEL", id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val mainDownloadPendingIntent = PendingIntent.getBroadcast(context, id,
        buildActionIntent(context, action, id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    // Build the notification
    val builder: NotificationCompat.Builder = if (currentNotification == null)
        // Starting from currentNotification carries over its earlier content, including its action
        // buttons. The channel is then reset so it always matches isAboveNougat.
        NotificationCompat.Builder(
            context,
            if (isAboveNougat) "GAPFILM_DOWNLOAD_CHANNEL_HIGH_ID" else "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID"
        )
    else
        NotificationCompat.Builder(context, currentNotification).setChannelId(if (isAboveNougat) "GAPFILM_DOWNLOAD_CHANNEL_HIGH_ID" else "GAPFILM_DOWNLOAD_CHANNEL_LOW_ID")

    // The maximum is fixed at 100, so progress is read as a percent. When isPreparing is true the
    // bar is indeterminate and progress is not shown.
    builder
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setSmallIcon(R.drawable.cinema_header)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOnlyAlertOnce(true)
        .setProgress(100, progress, isPreparing)
        .setContentText(subText)
    // Buttons are replaced only when actionDescription is given; clearActions keeps buttons from a
    // reused notification from piling up. A null description leaves the builder's buttons as they
    // are: none for a new builder, the previous ones for a reused notification.
    if (actionDescription != null) {
        builder
        .clearActions()
        .addAction(
            R.drawable.exo_icon_stop,
            "Cancel", cancelDownloadPendingIntent
        )
        .addAction(
            R.drawable.exo_icon_pause,
            actionDescription, mainDownloadPendingIntent
        )
    }
    // The first matching case wins. "_ACTION.RESUME" and "_ACTION.RETRY" give their fixed titles
    // even while preparing, then isPreparing gives its fixed title, and otherwise the title is the
    // percent, e.g. progress 42 gives "42%".
    builder.setContentTitle(
        when {
            action == "_ACTION.RESUME" -> "دانلود متوقف شد"
            action == "_ACTION.RETRY" -> "دانلود با خطا مواجه شد"
            isPreparing -> "در حال آماده سازی"
            else -> "$progress%"
        }
    )
    // The notification cannot be swiped away while preparing or for any action other than those
    // two. For example, isPreparing false with "_ACTION.RESUME" gives false, so the user can
    // dismiss it.
    builder.setOngoing(isPreparing || (action != "_ACTION.RESUME" && action != "_ACTION.RETRY"))

    val notification = builder.build()
    // Show the notification
    notificationManager.notify(id, notification)
    return notification
}

/**
 * Explicit intent to DownloadActionReceiver; a null action leaves the intent without an action.
 * The id extra lets the receiver tell which notification the button belonged to.
 */
fun buildActionIntent(context: Context, action: String?, id: Int) = Intent(context, DownloadActionReceiver::class.java).also {
    it.action = action
    it.putExtra("_EXTRA.NOTIFICATION_ID", id)
}

/**
 * Posts a title-and-text alert on the high-importance public channel. Tapping it opens
 * ActivityMain with the NotificationState extra set to true.
 */
fun showSimpleNotification(
    context: Context,
    id: Int,
    contentTitle: String,
    contentText: String
) {

    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    // NotificationChannels are required for Notifications on O (API 26) and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = notificationManager.notificationChannels.find{ it.id == "GAPFILM_PUBLIC_CHANNEL_ID" }
        // Create (or update) the notification channel
        val notificationChannel = NotificationChannel("GAPFILM_PUBLIC_CHANNEL_ID",
            "Gapfilm Public Notifications",
            NotificationManager.IMPORTANCE_HIGH)
        // Configure the notification channel.
        notificationChannel.description = "The public notifications related to GapFilm app"
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    // Creates an Intent for the Activity
    val notifyIntent = Intent(
        context,
        ActivityMain::class.java
    ).also {
        it.putExtra("NotificationState", true)
    }

    // Creates the PendingIntent for start the main activity
    val notifyPendingIntent = TaskStackBuilder.create(context).run {
        // Adds the parent activities declared for ActivityMain ahead of it, so Back from the
        // opened screen walks up that stack instead of leaving the app.
        addNextIntentWithParentStack(notifyIntent)
        // Request code 0 and an equal intent on every call mean all simple notifications share one
        // PendingIntent; FLAG_UPDATE_CURRENT just rewrites its extras.
        getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    // Build the notification
    val builder = NotificationCompat.Builder(context, "GAPFILM_PUBLIC_CHANNEL_ID")
    builder.setContentIntent(notifyPendingIntent)
    builder
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setSmallIcon(R.drawable.cinema_header)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentTitle(contentTitle)
        .setContentText(contentText)

    // Show the notification
    NotificationManagerCompat.from(context).notify(id, builder.build())
}

/**
 * Same as showNotification except it uses the public high-importance channel, passes the caller's
 * originTag to the tap intent, and can attach a picture.
 */
fun showNotificationWithImage(
    context: Context,
    id: Int,
    originTag: String,
    notification: org.sollador.android.model.Notification?,
) {
    if (notification == null) return

    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    // NotificationChannels are required for Notifications on O (API 26) and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = notificationManager.notificationChannels.find{ it.id == "GAPFILM_PUBLIC_CHANNEL_ID" }
        // Create (or update) the notification channel
        val notificationChannel = NotificationChannel("GAPFILM_PUBLIC_CHANNEL_ID",
            "Gapfilm Public Notifications",
            NotificationManager.IMPORTANCE_HIGH)
        // Configure the notification channel.
        notificationChannel.description = "The public notifications related to GapFilm app"
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }
    val builder = NotificationCompat.Builder(context, "GAPFILM_PUBLIC_CHANNEL_ID")
    // Without an image URL the notification is posted as text only.
    notification.image?.let {
        try {
            // submit(...).get() blocks the calling thread until the load finishes, and Glide
            // rejects this call on the main thread, so the caller must run it in the background.
            // toBitmap then renders the result at 800 by 500.
            val bitmap = Glide.with(context).load(it).submit(800, 500).get().toBitmap(800, 500)
            builder.setLargeIcon(bitmap)
            // Passing null to bigLargeIcon hides the large icon when the notification is expanded,
            // so the picture is not shown twice; collapsed, it still shows as the thumbnail.
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as android.graphics.Bitmap?))
        } catch (e: Exception) {
            // Any load failure is only printed, and the notification is still posted without a
            // picture.
            e.printStackTrace()
        }
    }
    builder
        .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        .setSmallIcon(R.drawable.cinema_header)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setOnlyAlertOnce(true)
        .setAutoCancel(true)
        .setContentTitle(notification.title)
        .setSubText(notification.subText)
        .setContentText(notification.message)
        .setContentIntent(
            PendingIntent.getActivities(
                context, 0, arrayOf(
                    NotificationDaemonActivity.createIntent(
                        context,
                        notification,
                        originTag
                    )
                ), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        )

    // Show the notification
    notificationManager.notify(id, builder.build())
}
}
