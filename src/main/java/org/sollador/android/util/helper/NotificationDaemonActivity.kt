/*
 * Runs as a trampoline for notification taps. It reads the Notification parcel that createIntent
 * packed, maps its action to an intent that opens the main screen, a store page or an outside
 * viewer, and starts that intent. Whether the app is in the foreground decides most of the
 * choices. When it is not, most branches start the main activity in a fresh task instead of
 * stacking it on the current one. Errors from the final start are logged rather than thrown.
 */
package org.sollador.android.util.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.buildMarketIntent
import ir.elbevan.app.R
import java.util.regex.Pattern
import app.logging.Logger
import org.sollador.android.App
import org.sollador.android.model.Notification
import org.sollador.android.ui.activity.main.ActivityMain

class NotificationDaemonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, so every branch below acts on the same foreground state.
        val isInForeground = (application as App).isInForeground
        // The key matches the one createIntent writes; a missing or null notification falls into
        // the else branch.
        val notification: Notification? = intent?.getParcelableExtra("_EXTRA.NOTIFICATION")
        Logger.d("onCreate: ${notification?.action} ${notification?.extra} -- $notification")

        var launchIntent: Intent? = null
        // A null action also reaches else, where a null notification in the foreground leaves
        // launchIntent null.
        when (notification?.action) {
            "series", "film" -> {
                launchIntent = Intent(this, ActivityMain::class.java).apply {
                    putExtras(Notification.createArguments(notification.action))
                    if (!isInForeground) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "resume" -> {
                // The content id falls back to 0 when absent, and unlike the other main-screen
                // branches this one never sets the task flags.
                launchIntent = Intent(this, ActivityMain::class.java).apply {
                    putExtras(
                        Notification.createArguments(
                            notification.action,
                            notification.contentId ?: 0,
                            season = notification.season,
                            episode = notification.episode
                        )
                    )
                }
            }
            "update" -> {
                // In the background the update tap just opens the main screen in a new task; in
                // the foreground it opens the app's store listing.
                if (!isInForeground) {
                    launchIntent = Intent(this, ActivityMain::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    launchIntent = buildMarketIntent(
                        "market://details?id=",
                        "http://play.google.com/store/apps/details?id=",
                        "com.example.app"
                    )
                }
            }
            "offline_notification" -> {
                launchIntent = Intent(this, ActivityMain::class.java).apply {
                    putExtras(Notification.createArguments("offline_notification", notification))
                    if (!isInForeground) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "package" -> {
                launchIntent = Intent(this, ActivityMain::class.java).apply {
                    putExtras(Notification.createArguments("package"))
                    if (!isInForeground) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "uri" -> {
                // Falls back to "ot_notif" when the tapping intent carries no origin tag.
                val tag = intent?.getStringExtra("_EXTRA.ORIGIN_TAG")
                    ?: "ot_notif"
                launchIntent = Intent(this, ActivityMain::class.java).apply {
                    // A link that doesn't start with "http" is treated as a site path: "//" is
                    // collapsed to "/" and the site's https base is prepended, so "film//12"
                    // becomes base plus "film/12".
                    data = Uri.parse(
                        if (!notification.link.startsWith("http"))
                            "https://films.example/${notification.link.replace("//", "/")}"
                        else notification.link
                    )
                    putExtra("_EXTRA.ORIGIN_TAG", tag)
                    if (!isInForeground) flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            "browser" -> {
                // Hands the link to whatever app handles ACTION_VIEW, with no task flags.
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.link))
            }
            else -> {
                // For unknown actions, links are sent to an outside viewer only when the app is in
                // the foreground and the link is not on the app's own site.
                if (isInForeground) {
                    notification?.link?.let { link ->
                        val matchFound = Pattern.compile("" +
                                "https://films.example/(.*?)([&]|\$)").matcher(link).find()

                        // find matches anywhere in the string, so an http link that contains the
                        // site prefix still opens in the app; any other http link opens outside.
                        if (link.startsWith("http") && (!matchFound))
                            launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        else launchIntent = Intent(this, ActivityMain::class.java).apply {
                            // Uri.fromParts puts the domain string in the scheme-specific part and
                            // the whole link in the fragment.
                            data = Uri.fromParts(
                                "https",
                                getString(R.string.domain),
                                link
                            )
                        }
                    }
                } else {
                    launchIntent = Intent(this, ActivityMain::class.java).apply {
                        // The link may be null here, which leaves the URI without a fragment.
                        data = Uri.fromParts(
                            "https",
                            getString(R.string.domain),
                            notification?.link
                        )
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            }
        }
        // An ActivityNotFoundException or any other failure while starting is logged instead of
        // crashing the trampoline.
        try {
            startActivity(launchIntent)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context. The random
         * action makes every intent differ under Intent.filterEquals, which stops PendingIntents
         * for separate notifications from being merged.
         */
        fun createIntent(context: Context, notification: Notification, originTag: String): Intent {
            return Intent(context, NotificationDaemonActivity::class.java).apply {
                putExtra("_EXTRA.NOTIFICATION", notification)
                putExtra("_EXTRA.ORIGIN_TAG", originTag)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = "" + Math.random()
            }
        }
    }
}
