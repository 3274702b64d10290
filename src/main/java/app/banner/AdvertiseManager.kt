package app.banner

import account2.AccountHelper
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.response.InternetTrafficDataResponse
import org.sollador.android.model.response.OperatorInfo
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import org.sollador.android.model.response.TrafficInfo.OperatorType
import preferences.PreferencesManager

/**
 * What the download screens show before a download about the user's internet traffic: the
 * operator's offer from the INTERNET_TRAFFIC_DOWNLOAD_DATA setting, how to show it, the traffic
 * price stored from the customer status, and whether the user holds a subscription.
 */
class AdvertiseManager(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val accountManager: AccountHelper
) {
    enum class Type(val value: Int) {
        DIALOG(1),
        SNACK_BAR(2)
    }

    private val trafficData: InternetTrafficDataResponse?
        get() = preferencesManager.getString(AppSettingsKey.INTERNET_TRAFFIC_DOWNLOAD_DATA.key, null)
            ?.let { runCatching { Gson().fromJson(it, InternetTrafficDataResponse::class.java) }.getOrNull() }

    /** A [Type] value, or null when the setting names none. */
    val displayType: Int? get() = trafficData?.type

    /** The offer of the user's operator, else the common one. */
    val operatorInfo: OperatorInfo?
        get() {
            val data = trafficData ?: return null
            return when (preferencesManager.getInt(R.string.operatorType, -1)) {
                OperatorType.MCI.value -> data.mci
                OperatorType.MTN.value -> data.mtn
                OperatorType.RIGHTEL.value -> data.rightel
                else -> null
            } ?: data.common
        }

    /** A TrafficInfo.TrafficPrice value, -1 when none is stored. */
    val trafficPrice: Int get() = preferencesManager.getInt(R.string.trafficPrice, -1)

    val isSubscribed: Boolean
        get() = accountManager.getUserData(context.getString(R.string.hasSubscription))?.toBoolean() ?: false

    val isConnected: Boolean
        @Suppress("DEPRECATION")
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true
}
