/*
 * Groups three start-motion settings parsed by Gson; the gapkids property is bound to the JSON key
 * "gapkid".
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName

class StartMotionModel(
    @SerializedName("gapfilm")
    val gapfilm : StartMotionSettingModel? = null,

    @SerializedName("gaplite")
    val gaplite : StartMotionSettingModel? = null,

    @SerializedName("gapkid")
    val gapkids : StartMotionSettingModel? = null
)
