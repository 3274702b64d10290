/*
 * Gson target pairing an "Id" integer with its "Description"; missing keys stay null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class ReportSpoilCommentResponse(
    @SerializedName("Id") val id: Int? = null, @SerializedName("Description") val description: String? = null
)
