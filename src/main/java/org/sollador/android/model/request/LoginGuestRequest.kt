/*
 * Gson body for a guest login that reports the client's platform, agent type and version, each
 * optional and null by default.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class LoginGuestRequest(
    @SerializedName("SourcePlatform")
    val sourcePlatform: String? = null,
    @SerializedName("SourcePlatformAgentType")
    val sourcePlatformAgentType: String? = null,
    @SerializedName("SourcePlatformVersion")
    val sourcePlatformVersion: String? = null,
)
