/*
 * Gson request body with three optional integer ids. The zoneID property is sent under the key
 * ZoneId.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class CategoryRequest(
    @SerializedName("requestId") val requestId: Int? = null,
    @SerializedName("ZoneId") val zoneID: Int? = null,
    @SerializedName("AgeRangeId") val ageRangeId: Int? = null
)
