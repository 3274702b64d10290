package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * @property sentryEnable Boolean?
 * @property sentryLogForVersions ArrayList<String>?
 */
class CrashlyticsSetting(
    @SerializedName("is_sentry_enable")
    val sentryEnable: Boolean? = null,
    @SerializedName("sentry_log_for_versions")
    val sentryLogForVersions: ArrayList<String>? = null
)
