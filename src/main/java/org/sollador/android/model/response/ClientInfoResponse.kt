/*
 * Carries client version numbers, a download URL, settings and app permissions, which Gson parses
 * from the keys named in @SerializedName.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing version key leaves 0 and a missing string or list
 * leaves null.
 */
class ClientInfoResponse(
    @SerializedName("StableVersion")
    val stableVersion: Int = 0,
    @SerializedName("LastVersion")
    val lastVersion: Int = 0,
    @SerializedName("ForceUpdateMinVersion")
    val forceUpdateMinVersion: Int = 0,
    @SerializedName("DownloadUrl")
    val downloadUrl: String? = null,
    @SerializedName("Settings")
    val settings: List<SettingsItem>? = null,
    @SerializedName("AppPermissions")
    val appPermissions: List<AppPermissionsItem>? = null
)
