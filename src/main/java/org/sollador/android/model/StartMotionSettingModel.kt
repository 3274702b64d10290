/*
 * Gson-parsed setting with a nullable allVersion flag and a nullable list of version strings.
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName

class StartMotionSettingModel(
    @SerializedName("allVersion")
    val allVersion : Boolean? = null,

    @SerializedName("versions")
    val versions : ArrayList<String>? = null
)
