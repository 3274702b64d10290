/*
 * Manages push-notification topic membership through Firebase Messaging. Every method first asks
 * Google Play services for availability and does nothing unless the answer is SUCCESS. The switch
 * methods move the device between exclusive topic groups: they unsubscribe from the old topics
 * before subscribing to the new one. The subscription switches also leave both registration
 * topics. subscribeAppTopics sets the starting membership, and the age-range methods build topic
 * names from a range id.
 */
package app.dialog

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import org.sollador.android.model.response.AgeRangItem
import com.google.android.gms.common.GoogleApiAvailability

object TopicSubscriber {
    fun unsubscribeAgeRanges(context: Context, ageRanges: List<AgeRangItem>?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (code == ConnectionResult.SUCCESS) {
            ageRanges?.forEach {
                // Each range id becomes one topic made of the common prefix and that id; a null
                // list unsubscribes nothing.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("GapFilm_AgeRange_${it.id}")
            }
        }
    }

    fun switchToIrancell(context: Context) {
        unsubscribeTopics(context, "GapFilm_Common")
        subscribeTopics(context, "GapFilm_Irancell")
    }

    fun switchFromIrancell(context: Context) {
        unsubscribeTopics(context, "GapFilm_Irancell")
        subscribeTopics(context, "GapFilm_Common")
    }

    fun switchToRegistered(context: Context) {
        unsubscribeTopics(context, "GapFilm_Unregistered")
        subscribeTopics(context, "GapFilm_Registered")
    }

    fun switchToUnregistered(context: Context) {
        unsubscribeTopics(context, "GapFilm_Registered")
        subscribeTopics(context, "GapFilm_Unregistered")
    }

    fun switchToHasSubscription(context: Context) {
        // Both registration topics are dropped as well, so after either subscription switch the
        // device is in neither registration group.
        unsubscribeTopics(
            context, "GapFilm_No_Subscription", "GapFilm_Registered", "GapFilm_Unregistered"
        )
        subscribeTopics(context, "GapFilm_Has_Subscription")
    }

    fun switchToNoSubscription(context: Context) {
        unsubscribeTopics(
            context, "GapFilm_Has_Subscription", "GapFilm_Registered", "GapFilm_Unregistered"
        )
        subscribeTopics(context, "GapFilm_No_Subscription")
    }

    fun subscribeAppTopics(context: Context) {
        // The last topic is formatted with the English locale, so its number is written in ASCII
        // digits whatever the device locale is.
        subscribeTopics(
            context,
            "GapFilm", "GapFilm_Unregistered", "googlePlay",
            String.format(Locale.ENGLISH, "%s_%d", "GapFilm", 549)
        )
    }

    fun subscribeAgeRange(context: Context, ageRange: Int) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (code == ConnectionResult.SUCCESS)
            FirebaseMessaging.getInstance()
                .subscribeToTopic(
                    "GapFilm_AgeRange_${ageRange}"
                )
    }

    /**
     * Subscribe and unsubscribe requests are only started here; their results are neither awaited
     * nor checked.
     */
    fun subscribeTopics(context: Context, vararg topics: String) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (code == ConnectionResult.SUCCESS) {
            topics.forEach {
                FirebaseMessaging.getInstance().subscribeToTopic(it)
            }
        }
    }

    fun unsubscribeTopics(context: Context, vararg topics: String) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (code == ConnectionResult.SUCCESS) {
            topics.forEach {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
            }
        }
    }
}
