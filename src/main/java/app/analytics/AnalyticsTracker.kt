/*
 * Routes app telemetry to three sinks. The companion's static helpers log Firebase events and
 * screen views with no per-user context. The instance methods attach user properties and a channel
 * prefix to Firebase events, send purchase and revenue events through CallaVan, and report errors
 * to Sentry. The injected AccountHelper and ReferrerTracker are read afresh on every trackEvent
 * call, so user properties reflect each event's moment. Only trackEvent calls eventPrefix()
 * itself; logEvent(prefix, name) expects the caller to pass that prefix.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import account2.AccountHelper
import app.referrer.ReferrerTracker
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import io.callavan.sdk.CallaVan
import io.callavan.sdk.CallaVanEvent
import ir.elbevan.app.R
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import org.sollador.android.model.response.GetPackageResponse

/**
 * Sends named events and screen views to Firebase Analytics and purchase and revenue events to
 * CallaVan.
 */
class AnalyticsTracker(
    val context: Context,
    val accountManager: AccountHelper,
    val sourceChannelManager: ReferrerTracker
) {

    companion object {
        /**
         * The "name" key is put first and the caller's bundle is merged after it, so a "name" in
         * bundle overrides the button name. For example, name "buy" with bundle {name: "x"} logs
         * button_clicked with name "x".
         */
        fun trackButtonClick(name: String, bundle: Bundle = Bundle()) {
            val eventBundle = bundleOf("name" to name)
            eventBundle.putAll(bundle)
            logEvent("button_clicked", eventBundle)
        }
        fun logEvent(name: String, bundle: Bundle) {
            Firebase.analytics.logEvent(name, bundle)
        }
        /** An event named by the caller's prefix (eventPrefix()) and its name, without parameters. */
        fun logEvent(prefix: String, name: String) = logEvent(prefix + name, Bundle())
        /**
         * screen_name and screen_class both carry the title, so screens are told apart only by
         * that string.
         */
        fun trackScreenView(title: String) {
            val analytics = Firebase.analytics
            val params = ParametersBuilder()
            params.param("screen_name", title)
            params.param("screen_class", title)
            analytics.logEvent("screen_view", params.bundle)
        }
    }


	/** An event logged under its name as given (no prefix, no user properties). */
	fun logEvent(name: String) = logEvent(name, Bundle())

	fun setToken(token: String) {
		//do nothing
	}

	/**
	 * The Long price is converted to Double for setRevenue, so values above 2^53 lose precision in
	 * the conversion.
	 */
	fun trackRevenue(price: Long) {
		val adjustTrackingUrl = "3e86rn"
		val adjustEvent = CallaVanEvent(adjustTrackingUrl)
		adjustEvent.setRevenue(price.toDouble(), "sec")
		CallaVan.trackEvent(adjustEvent)
	}

	/**
	 * Null fields fall back to fixed values, so the event is always sent: a null package id sends
	 * event value "-1", a null orderId sends "0", and a null price sends revenue 0.0.
	 */
	fun trackPackagePurchase(packageInfo: GetPackageResponse, orderId: Int?) {
		val adjustTrackingUrl = "l18pis"
		val packagePurchaseEvent = CallaVanEvent(adjustTrackingUrl)
		packagePurchaseEvent.setEventValue(packageInfo.id?.toString() ?: "-1")
		packagePurchaseEvent.setOrderId(orderId?.toString() ?: "0")
		packagePurchaseEvent.setRevenue(packageInfo.price?.let { it.toDouble() } ?: 0.0, "Rial")
		CallaVan.trackEvent(packagePurchaseEvent)
	}

	/**
	 * User properties are set on the instance before logging so that this event carries them.
	 * userMode falls back to "NO_USER" when AccountHelper has no value under the R.string.userMode
	 * key. SourceChannelInstall is set only when the attribution params are non-null; otherwise it
	 * is left unchanged.
	 */
	fun trackEvent(name: String, bundle: Bundle = Bundle()) {
		val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
		firebaseAnalytics.apply {
			with(accountManager) {
				setUserProperty(
					"userMode",
					getUserData(context.getString(R.string.userMode)) ?: "NO_USER"
				)

			}
			setUserProperty("SourceChannel", sourceChannelManager.trackingCode)
			setUserProperty("SourceChannelUser", sourceChannelManager.getUserSourceChannel())
			sourceChannelManager.getAttributionParams()?.let { setUserProperty("SourceChannelInstall", it) }
			setUserProperty("version", "300.3.19")
		}

		// For example, name "purchase" on a Google Play build is logged as "g_purchase".
		firebaseAnalytics.logEvent("${eventPrefix()}$name", bundle)
	}

	/**
	 * The checks run in a fixed order and the first match wins. A Google Play build gets "g_" even
	 * when the referrer is ready; next a ready referrer gets "c_", then a sent referrer gets "m_",
	 * and anything else gets "o_".
	 */
	fun eventPrefix() =
		if (sourceChannelManager.isGooglePlayBuild()) "g_"
		else if (sourceChannelManager.isReferrerReady()) "c_"
		else if (sourceChannelManager.isReferrerSent()) "m_"
		else "o_"

	/**
	 * The fingerprint joins title, body and tag, so reports that differ in any one of the three
	 * are grouped separately. The title becomes the transaction, and every report is sent at INFO
	 * level.
	 */
	fun reportError(title: String, body: String, tag: String) {
		Sentry.captureEvent(SentryEvent().apply { message = Message().apply { this.message = body } }) {
			it.setTransaction(title)
			it.setTag("Type", tag)
			it.setFingerprint(listOf(title, body, tag))
			it.setLevel(SentryLevel.INFO)
		}
	}
}
