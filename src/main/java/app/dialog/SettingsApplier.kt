/*
 * Writes server-supplied settings into the preference store and rebuilds that store when a session
 * is reset. applySettings keeps the raw settings list as JSON. It then turns each entry into a
 * typed preference, with special handling for image preloading, the two ad flags and the invite
 * template, and it stores the permission list last. restoreSession saves a few values, clears
 * every preference and writes those values back. It then replays the saved settings, permissions
 * and traffic info through applySettings and saveTrafficInfo, and logs out last.
 */
package app.dialog

import account2.AccountHelper
import androidx.core.os.bundleOf
import android.app.Activity
import android.text.TextUtils
import app.adapter.navigateSafe
import app.ui.base.BaseViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elbevan.app.R
import java.util.Locale
import org.sollador.android.model.response.AppPermissionsItem
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.TrafficInfo
import com.bumptech.glide.request.RequestOptions
import preferences.PreferencesManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

object SettingsApplier {

fun applySettings(
    activity: Activity,
    settings: List<SettingsItem>?,
    appPermissions: List<AppPermissionsItem>,
    viewModel: BaseViewModel
) {
    val preferenceDataSource = viewModel.dataManager.preferencesManager
    // The whole list is kept as JSON under appSettings so restoreSession can replay it after a
    // clear; a null list is stored as an empty array.
    preferenceDataSource.putString(
        R.string.appSettings,
        Gson().toJson(settings.orEmpty())
    )
    settings?.forEach {
        when (it.key) {
            SettingsItem.AppSettingsKey.APP_IMAGES.key -> {
                // Preload the images with disk caching of all data (DiskCacheStrategy.ALL)
                val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                // The entry's value is itself a JSON array of settings, and a null value parses as
                // an empty list. Each non-empty item value is loaded into Glide as a bitmap with
                // every cache layer on disk, so later loads of the same address can be served from
                // cache.
                val appImages: List<SettingsItem> = Gson().fromJson(
                    it.value ?: "[]",
                    object : TypeToken<List<SettingsItem?>?>() {}.type
                )
                for (appImage in appImages) {
                    if (appImage.value.orEmpty()
                            .isNotEmpty()
                    ) Glide.with(activity).asBitmap().load(appImage.value)
                        .apply(requestOptions)
                        .preload()
                }
                // The raw JSON array is also kept under the entry's own key.
                preferenceDataSource.putString(it.key, it.value)
            }

            SettingsItem.AppSettingsKey.ADVERTISER_PLAYER.key -> {
                // The value is a comma-separated list of pairs, and only the text after the last
                // colon of each pair is read. For "a:true,b:false", firstSet is "true" and
                // adsSetting is "false". For the single pair "a:true", adsSetting is null.
                val appSettingsArray = it.value?.split(",")
                val firstSet = appSettingsArray?.firstOrNull()?.split(":")?.lastOrNull()
                // The last entry only counts when there is more than one entry
                val adsSetting =
                    appSettingsArray?.lastOrNull { appSettingsArray.size > 1 }
                        ?.split(":")?.lastOrNull()
                // A missing pair or any text other than "true" (case ignored) writes false.
                preferenceDataSource.putBoolean(
                    SettingsItem.AppSettingsKey.AD_PLAYER_KILL_SWITCH.key,
                    adsSetting?.toBoolean() ?: false
                )
                preferenceDataSource.putBoolean(
                    SettingsItem.AppSettingsKey.AD_INTERSTITIAL_KILL_SWITCH.key,
                    firstSet?.toBoolean() ?: false
                )
            }

            SettingsItem.AppSettingsKey.INVITE_FRIENDS_TEMPLATE.key -> {
                // The store address is picked by the source channel, with the default details
                // address as the fallback.
                val link = when {
                    viewModel.dataManager.sourceChannelManager.isMyket() ->
                        "https://myket.ir/app/${activity.packageName}"

                    viewModel.dataManager.sourceChannelManager.isCafeBazaar() ->
                        "http://cafebazaar.ir/app/?id=${activity.packageName}"

                    else ->
                        "http://play.google.com/store/apps/details?id=${activity.packageName}&referrer=user=_code_"
                }
                // Every "_link_" placeholder in the template is replaced with that address; a null
                // template is written as null.
                preferenceDataSource.putString(
                    it.key,
                    it.value?.replace(Regex("_link_"), link)
                )
            }

            else -> {
                // Entries with a null value are not stored. Only an exact lowercase "true" or
                // "false" becomes a boolean, and digit-only text becomes an Int. A digit string
                // beyond Int range, such as "9999999999", is stored as a string.
                it.value?.let { value ->
                    when {
                        value.matches(Regex("true|false")) ->
                            preferenceDataSource.putBoolean(it.key, value.toBoolean())

                        value.isNotEmpty() && TextUtils.isDigitsOnly(value) && value.toIntOrNull() != null ->
                            preferenceDataSource.putInt(it.key, value.toInt())

                        else -> preferenceDataSource.putString(it.key, value)
                    }
                }
            }
        }
    }
    // Permissions are written after the settings loop as JSON under the permission key, whatever
    // the settings held.
    preferenceDataSource.putString(
        AppPermissionsItem.AppPermissionKey.PERMISSION_DATA.key, Gson().toJson(appPermissions)
    )
}

/**
 * Only the first character is titlecased in the default locale and the rest is kept, so "x-ray"
 * becomes "X-ray". Null or empty input stores an empty first name.
 */
fun setCapitalizedName(userFirstName: String?, viewModel: BaseViewModel) {
    val accountHelper = viewModel.dataManager.accountManager
    accountHelper.setFirstName(
        userFirstName
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                "${
                    if (it[0].isLowerCase()) it[0].titlecase(
                        Locale.getDefault()
                    ) else it[0]
                }${it.substring(1)}"
            }
            .orEmpty()
    )
}

fun saveTrafficInfo(preferencesManager: PreferencesManager?, trafficInfo: TrafficInfo?) {
    // Null traffic info writes nothing, leaving any earlier traffic values in place.
    trafficInfo ?: return
    preferencesManager?.putString(
        R.string.trafficInfo,
        Gson().toJson(trafficInfo)
    )
    saveOperatorAndPrice(preferencesManager, trafficInfo)
}

/**
 * With restoreSettings false, or with a null view model, the preference rebuild is skipped, but
 * logout and the optional navigation still run.
 */
fun restoreSession(
    activity: Activity,
    viewModel: BaseViewModel?,
    restoreSettings: Boolean,
    shouldNavigate: Boolean,
    autoGuestLogin: Boolean = false,
) {
    if (restoreSettings) {
        viewModel?.dataManager?.let { appComponent ->
            val preferenceDataSource = appComponent.preferencesManager
            //region Saves
            val lastDeviceId =
                preferenceDataSource.getString(R.string.userDeviceId, "UNKNOWN") ?: "UNKNOWN"
            val appSettings = preferenceDataSource.getString(R.string.appSettings, "[]") ?: "[]"
            val appPermissions =
                preferenceDataSource.getString(
                    AppPermissionsItem.AppPermissionKey.PERMISSION_DATA.key, "[]"
                )
                    ?: "[]"
            val trafficInfo = preferenceDataSource.getString(R.string.trafficInfo, "{}") ?: "{}"
            val isInstallable = preferenceDataSource.getBoolean(R.string.agentInstall, false)
            val isSubscribable = preferenceDataSource.getBoolean(R.string.agentSubscribe, false)
            val baseUrl =
                preferenceDataSource.getString(R.string.baseUrl, "https://core.vod-platform.example")!!
            val referrer = preferenceDataSource.getString("REFERRER", null)
            //endregion
            preferenceDataSource.clear()
            // Only these keys are copied back directly. Settings, permissions and traffic info are
            // rewritten below through the same methods that first stored them, so their derived
            // keys return too.
            preferenceDataSource.putString(R.string.userDeviceId, lastDeviceId)
            preferenceDataSource.putString(R.string.appSettings, appSettings)
            preferenceDataSource.putBoolean(R.string.agentInstall, isInstallable)
            preferenceDataSource.putBoolean(R.string.agentSubscribe, isSubscribable)
            preferenceDataSource.putString(
                R.string.baseUrl, baseUrl
            )
            preferenceDataSource.putString("REFERRER", referrer)
            // The saved JSON is parsed back and replayed; with the "[]" default, only an empty
            // settings array and the permissions are written.
            val appSettingsList: List<SettingsItem>? =
                Gson().fromJson(
                    appSettings,
                    object : TypeToken<List<SettingsItem>>() {}.type
                )
            val appPermissionsList: List<AppPermissionsItem> =
                Gson().fromJson(
                    appPermissions,
                    object : TypeToken<List<AppPermissionsItem>>() {}.type
                )
            applySettings(activity, appSettingsList, appPermissionsList, viewModel)
            saveTrafficInfo(
                preferencesManager = preferenceDataSource,
                trafficInfo = Gson().fromJson(trafficInfo, TrafficInfo::class.java)
            )
        }
    }
    // Logout runs whether or not the preferences were rebuilt.
    AccountHelper.logout(activity)
    // The login destination receives mode 0, a null bundle and the auto guest flag.
    if (shouldNavigate) activity.navigateSafe(
        R.id.showFragmentLogin,
        bundleOf(
            "mode" to 0,
            "autoGuestLogin" to autoGuestLogin,
            "bundle" to null,
        )
    )
}

fun saveOperatorAndPrice(
    preferencesManager: PreferencesManager?,
    trafficInfo: TrafficInfo?,
) {
    // A missing traffic info or field stores -1 for both operator type and price.
    preferencesManager?.putInt(
        R.string.operatorType, trafficInfo?.operatorType ?: -1
    )
    preferencesManager?.putInt(
        R.string.trafficPrice, trafficInfo?.trafficPrice ?: -1
    )
}
}
