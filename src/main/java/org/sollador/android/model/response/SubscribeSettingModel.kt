/*
 * Holds subscription settings that Gson binds from the JSON keys named in each SerializedName.
 * Every field is nullable and defaults to null, so a key missing from the response stays null and
 * is not treated as false or empty.
 */
package org.sollador.android.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or stripping these fields, which Gson's reflective
 * binding relies on.
 */
@Keep
data class SubscribeSettingModel(
    @SerializedName("allVersion")
    var allVersion: Boolean? = null,
    @SerializedName("versions")
    var versions: List<String>? = null,
    @SerializedName("isCafeBazaarWebViewEnable")
    var isCafeBazaarWebViewEnable: Boolean? = null,
    @SerializedName("isMyketWebViewEnable")
    var isMyketWebViewEnable: Boolean? = null,
    @SerializedName("isGooglePlayWebViewEnable")
    var isGooglePlayWebViewEnable: Boolean? = null,
    @SerializedName("isHuaweiWebViewEnable")
    var isHuaweiWebViewEnable: Boolean? = null,
    @SerializedName("headerImage")
    var headerImage: String? = null,
    @SerializedName("tip")
    var tip: String? = null,
    @SerializedName("isConditionEnable")
    var isConditionEnable: Boolean? = null
)
