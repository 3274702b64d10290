/*
 * Turns a banner tap into in-app navigation or an external intent, and reports banner events to
 * the server. handleBannerClick first sends a click event through queryBanner, then picks a branch
 * by the banner's action id. fetchBanner loads one banner by id, optionally sends its own event,
 * and passes the banner to the caller's callback. All network calls run in the caller's
 * LifecycleCoroutineScope, so they are cancelled with that lifecycle. Exceptions from these calls
 * are swallowed, so a failed request neither crashes the app nor reaches the callback.
 */
package app.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import app.adapter.navigateSafe
import app.adapter.parseIntOrElse
import app.adapter.putBannerId
import app.analytics.AnalyticsTracker
import app.di.provider.RouterProvider
import ir.elbevan.app.R
import kotlinx.coroutines.launch
import app.logging.Logger
import org.sollador.android.model.request.EventRequest
import org.sollador.android.model.response.SingleBannerResponse
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content

class BannerDispatcher(
    private val context: Context,
    private val networkManager: RouterProvider,
    private val eventManager: AnalyticsTracker
) {
    companion object {
        enum class BannerPlacement(val id: Int) {
            SETTING(5),
            CONTENT_DETAILS(3),
            VIDEO_PRE_ROLL(1)
        }
    }

    fun handleBannerClick(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        activity: Activity?,
        banner: BannerV3?,
        bannerPlacement: Int,
        fragmentName: String,
        onLinkId: ((Int?) -> Unit)?
    ) {
        // The event is sent before the branch, so it goes out even when the banner or its action
        // id is null or not listed below; in that case the when has no else branch and nothing
        // else happens.
        queryBanner(banner?.agentId, lifecycleCoroutineScope, EventRequest(banner?.id, 1, 1))
        when (banner?.bannerAction?.Id) {
            1 -> {
                eventManager.trackEvent("subscribe_banner")
                activity?.navigateSafe(
                    R.id.fragmentSubscription
                )
            }
            // Actions 2 and 8 both open content details, using the link parsed as a content id;
            // the origin tag gets the caller's fragment name, so fragmentName "home" gives
            // "ot_banner_home", and the banner id travels in originExtraInfo.
            2, 8 -> {
                val contentId = parseIntOrElse(banner.link)
                activity?.navigateSafe(
                    R.id.showContentDetails,
                    bundleOf(
                        "content" to Content(contentId = contentId),
                        "originTag" to "ot_banner_$fragmentName",
                        "originExtraInfo" to Bundle().putBannerId(banner.id)
                    )
                )
            }
            3 -> {
                // Action 3 does not navigate: the parsed link goes to the caller's callback, and
                // nothing happens when the callback is null.
                onLinkId?.invoke(parseIntOrElse(banner.link))
            }
            4 -> {
                // The discount code goes to the packages, which read it (the banner shows on several screens).
                activity?.navigateSafe(
                    R.id.fragmentSubscription,
                    bundleOf(
                        "_EXTRA.DISCOUNT_CODE" to banner.link
                    )
                )
            }
            // Action 6 opens the store listing whose package id is actionInformation; a device
            // with no app for market URIs throws ActivityNotFoundException, which is only logged.
            6 -> {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("market://details?id=${banner.actionInformation}")
                // NEW_TASK is needed because the context is not necessarily an Activity, and
                // starting an activity from a non-Activity context requires it.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    Logger.d(e)
                }
            }
            5 -> {
                try {
                    val url: String? = when {
                        banner.link?.startsWith("http://") == true -> {
                            banner.link
                        }
                        banner.link?.startsWith("https://") == true -> {
                            banner.link
                        }
                        else -> {
                            "http://" + banner.link
                        }
                    }
                    val myIntent = Intent(Intent.ACTION_VIEW)
                    myIntent.data = Uri.parse(url)
                    myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Only ActivityNotFoundException is caught here; any other exception from
                    // startActivity propagates to the caller.
                    context.startActivity(myIntent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d(e)
                }
            }
        }
    }

    fun queryBanner(
        agentId: Int?,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        requestBody: EventRequest
    ) {
        // The request is fire-and-forget: the caller is not told whether it succeeded.
        lifecycleCoroutineScope.launch {
            try {
                networkManager.contentApi.logEntityEvent(
                    agentId,
                    requestBody
                )
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    @SuppressLint("CheckResult")
    fun fetchBanner(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        id: Int,
        analyze: Boolean,
        onBannerArrived: (BannerV3?) -> Unit
    ) {
        lifecycleCoroutineScope.launch {
            try {
                val result = networkManager.contentApi.getBanner(
                    id
                )
                val response: SingleBannerResponse? = result.data
                val value = response?.banner
                // When analyze is true an event is sent with 2 as its second argument, where a
                // click sends 1; queryBanner starts its own coroutine, so the callback does not
                // wait for it.
                if (analyze) queryBanner(value?.agentId, lifecycleCoroutineScope, EventRequest(value?.id, 2, 1))
                // The callback runs with null when the response holds no banner, but it is not
                // called at all if getBanner throws.
                onBannerArrived(result.data?.banner)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }
}
