package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import account2.AccountHelper
import app.referrer.ReferrerTracker
import com.google.firebase.analytics.FirebaseAnalytics
import io.callavan.sdk.CallaVan
import io.callavan.sdk.CallaVanEvent
import ir.elbevan.app.R
import o7.e3_2
import o7.f2_2
import o7.i3_2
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
        fun trackButtonClick(name: String, bundle: Bundle = Bundle()) {
            val eventBundle = bundleOf("name" to name)
            // putAll runs after "name" is set, so a "name" key in the caller's bundle replaces the
            // button name.
            eventBundle.putAll(bundle)
            logEvent("button_clicked", eventBundle)
        }
        fun logEvent(name: String, bundle: Bundle) {
            o4.a_2.a(t5.a_2.a).logEvent(name, bundle)
        }
        fun trackScreenView(title: String) {
            val analytics = o4.a_2.a(t5.a_2.a)
            val params = o4.b()
            params.b("screen_name", title)
            params.b("screen_class", title)
            analytics.logEvent("screen_view", params.a())
        }
    }


	fun setToken(token: String) {
		//do nothing
	}

	fun trackRevenue(price: Long) {
		val adjustTrackingUrl = "3e86rn"
		val adjustEvent = CallaVanEvent(adjustTrackingUrl)
		adjustEvent.setRevenue(price.toDouble(), "sec")
		CallaVan.trackEvent(adjustEvent)
	}

	fun trackPackagePurchase(packageInfo: GetPackageResponse, orderId: Int?) {
		val adjustTrackingUrl = "l18pis"
		val packagePurchaseEvent = CallaVanEvent(adjustTrackingUrl)
		// Null fields are still reported: a missing id becomes "-1", a missing order id "0" and a
		// missing price 0.0 revenue.
		packagePurchaseEvent.setEventValue(packageInfo.id?.toString() ?: "-1")
		packagePurchaseEvent.setOrderId(orderId?.toString() ?: "0")
		packagePurchaseEvent.setRevenue(packageInfo.price?.let { it.toDouble() } ?: 0.0, "Rial")
		CallaVan.trackEvent(packagePurchaseEvent)
	}

	fun trackEvent(name: String, bundle: Bundle = Bundle()) {
		// User properties are set again before every event, so each event goes out with the
		// current user mode and source channel values.
		val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
		firebaseAnalytics.apply {
			with(accountManager) {
				setUserProperty(
					"userMode",
					getUserData(context.getString(R.string.userMode)) ?: "NO_USER"
				)

			}
			setUserProperty("SourceChannel", sourceChannelManager.getTrackingCode())
			setUserProperty("SourceChannelUser", sourceChannelManager.getUserSourceChannel())
			// When attributionParams is null this property is left as it was.
			sourceChannelManager.attributionParams?.let { setUserProperty("SourceChannelInstall", it) }
			setUserProperty("version", "300.3.19")
		}

		firebaseAnalytics.logEvent("${eventPrefix()}$name", bundle)
	}

	/**
	 * The order of checks matters. A Google Play build always gets "g_". A ready referrer wins
	 * over a sent one, so event "play" is logged as "c_play" when both flags are true.
	 */
	fun eventPrefix() =
		if (sourceChannelManager.isGooglePlayBuild) "g_"
		else if (sourceChannelManager.isReferrerReady) "c_"
		else if (sourceChannelManager.isReferrerSent) "m_"
		else "o_"

	fun reportError(title: String, body: String, tag: String) {
		f2_2.e(e3_2()) {
			it.x(title)
			it.w("Type", tag)
			it.u(listOf(title, body, tag))
			it.v(i3_2.INFO)
		}
	}
}
