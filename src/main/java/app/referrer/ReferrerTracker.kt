package app.referrer

import account2.AccountHelper
import android.content.Context
import app.dialog.toEnglishDigits
import com.google.gson.Gson
import io.callavan.sdk.CallaVan
import ir.elbevan.app.R
import java.net.URLEncoder
import org.sollador.android.model.enumeration.OperatorType
import org.sollador.android.model.local.CampaignSourceChannel
import org.sollador.android.model.response.SettingsItem
import preferences.PreferencesManager

/**
 * Provides the referrer, source channel and attribution values used for tracking.
 */
class ReferrerTracker(
    private val context: Context,
    private val accountManager: AccountHelper,
    private val preferencesManager: PreferencesManager
) {

    private var referrerReady = false

    private var referrerSent = false

    var trackingCode: String = "30_G_40101_01".toEnglishDigits()
        private set

    // Store flags derived from the build's store name
    private val isGooglePlay: Boolean =
        "googlePlay".contains("googlePlay", ignoreCase = false)

    private val isHuawei: Boolean = "googlePlay".contains("huawei", ignoreCase = false)

    private val shouldSendReferrer: Boolean = referrerSent || referrerReady


    fun isReferrerReady(): Boolean = referrerReady
    fun isGooglePlayBuild(): Boolean = isGooglePlay
    fun isHuaweiBuild(): Boolean = isHuawei
    fun isMyket(): Boolean = "googlePlay".contains("myket", ignoreCase = false)
    fun isCafeBazaar(): Boolean = "googlePlay".contains("cafeBazaar", ignoreCase = false)
    /** The store this build is made for, sent as the source of the web subscription page. */
    val platform: String = "googlePlay"

    /** Store builds that sell through the store's own SDK (Myket, Bazaar) order packages by SKU. */
    fun isSkuPurchase(): Boolean = isMyket() || isCafeBazaar()
    /** Bank payment methods 3 (Myket) and 4 (Bazaar); every other build pays with method 2. */
    fun hasPaymentTypeThree(): Boolean = isMyket()
    fun hasPaymentTypeFour(): Boolean = isCafeBazaar()

    /** Puts the tracking code back to this build's default, then applies the login settings again. */
    fun reset() {
        trackingCode = "30_G_40101_01".toEnglishDigits()
        updateTrackingCode()
    }
    fun shouldSendReferrerNow(): Boolean = shouldSendReferrer
    fun isReferrerSent(): Boolean = referrerSent

    /** The customer's operator, as CheckCustomerStatus stored it (OperatorType ids), for operator-targeted notifications. */
    fun isHamrahAval(): Boolean = operator() == OperatorType.Mci.id
    fun isIrancell(): Boolean = operator() == OperatorType.Mtn.id
    fun isRightel(): Boolean = operator() == OperatorType.Rightel.id
    private fun operator() = accountManager.getUserData(context.getString(R.string.operator))

    /**
     * Returns the stored referrer, or null once it has been used
     */
    fun getReferrer(): String? {
        // Once USED_REFERRER is recorded, callers get null even though the stored REFERRER value
        // is kept.
        return if (isReferrerUsed()) {
            null
        } else {
            preferencesManager.getString("REFERRER", null)
        }
    }

    /**
     * Returns encoded attribution parameters for tracking
     */
    fun getAttributionParams(): String? {
        // Source channel recorded at install time
        val sourceChannel = preferencesManager
            .getString("KEY_SOURCE_CHANNEL_INSTALL", null)

        // Campaign settings listing the enabled source channels
        val config = preferencesManager.getString(
            SettingsItem.AppSettingsKey.CAMPAIGN_SOURCE_CHANNEL.key, "{}"
        )
        // With the "{}" default, parsing gives an object whose fields are null, so a null isEnable
        // counts as disabled.
        val parsedConfig = Gson().fromJson(config, CampaignSourceChannel::class.java)

        // Use the install source channel when the campaign settings enable it
        val isSourceChannelEnabled = parsedConfig.isEnable == true
        // The install channel wins only when the campaign setting is enabled and that exact
        // channel is listed.
        val needToCheckSourceChannelInstall = (isSourceChannelEnabled
                && parsedConfig.sourceChannels != null
                && parsedConfig.sourceChannels.any { it == sourceChannel })

        if (needToCheckSourceChannelInstall)
            return URLEncoder.encode(sourceChannel, "utf-8")

        // Otherwise fall back to attribution data
        val attribution = CallaVan.getAttribution()
        var attributionParams: String? = null

        // With no attribution available the method returns null.
        attribution?.let {
            val trackerName = it.trackerName ?: "Organic"
            val trackerToken = it.trackerToken ?: "oda871g"
            val network = it.network
            val campaign = it.campaign
            val creative = it.creative
            val adgroup = it.adgroup
            val clickLabel = it.clickLabel

            // Append only the first available attribution field
            var paramList = "trackerName=$trackerName&trackerToken=$trackerToken"
            // Only the first non-null field is appended, in the order network, campaign, creative,
            // adgroup, clickLabel. With network null and campaign "x", this adds "&campaign=x".
            paramList += if (network != null) {
                "&network=$network"
            } else if (campaign != null) {
                "&campaign=$campaign"
            } else if (creative != null) {
                "&creative=$creative"
            } else if (adgroup != null) {
                "&adgroup=$adgroup"
            } else {
                (if (clickLabel != null) "&clickLabel=$clickLabel" else "")
            }

            // The whole string is encoded as one value, so "trackerName=A&trackerToken=B" becomes
            // "trackerName%3DA%26trackerToken%3DB".
            attributionParams = URLEncoder.encode(paramList, "utf-8")
        }

        return attributionParams
    }

    /**
     * Gets user source channel based on storage value
     */
    fun getUserSourceChannel(): String {
        val sourceChannelString: String? = accountManager.getUserData(
            context.getString(R.string.sourceChannel)
        )

        // The stored channel is used only for userMode "USER" with a channel other than "UNKNOWN";
        // any other case falls back to trackingCode.
        return if ((accountManager.getUserData(context.getString(R.string.userMode)) == "USER")
            && sourceChannelString != null && sourceChannelString != "UNKNOWN"
        )
            URLEncoder.encode(sourceChannelString, "utf-8")
        else trackingCode
    }

    /**
     * Switches to the no-login tracking code when the user hasn't logged in
     * or the login mode is set to no-login.
     */
    fun updateTrackingCode() {
        // Either condition alone switches the code. Nothing here restores the default, so the
        // switch holds for the rest of this instance's life.
        if (!preferencesManager.getBoolean(SettingsItem.AppSettingsKey.HAS_LOGIN.key, false))
            trackingCode = "30_G_40101_02".toEnglishDigits()
        // This comparison is null-safe, so a missing login mode does not throw.
        if (preferencesManager.getString(SettingsItem.AppSettingsKey.LOGIN_MODE.key, null)
                .equals(SettingsItem.AppSettingsKey.LOGIN_MODE_NO_LOGIN.key)
        )
            trackingCode = "30_G_40101_02".toEnglishDigits()
    }

    /**
     * Checks if referrer has already been used
     */
    fun isReferrerUsed() = accountManager.getUserData("USED_REFERRER")?.toBoolean() ?: false

    /**
     * Marks referrer as used to prevent duplicate attribution
     */
    fun markReferrerUsed() {
        accountManager.setUserData("USED_REFERRER", "true")
    }
}
