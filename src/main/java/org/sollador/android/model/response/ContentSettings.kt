/*
 * Optional content settings parsed by Gson: a bottom-sheet flag, a cache expiry in seconds,
 * quality options and an Instagram direct message string, each null when absent.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class ContentSettings(
    @SerializedName("isBottomsheetEnabled") val bottomSheetEnabled: Boolean? = null,
    @SerializedName("cacheExpireTimeInSeconds") val cacheExpireTimeInSeconds: Int? = null,
    @SerializedName("qualities") val qualities: List<PropertiesItem>? = null,
    @SerializedName("instagramDirectMessage") val instagramDirectMessage: String? = null,
)
