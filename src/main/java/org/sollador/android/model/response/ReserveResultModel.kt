/*
 * Gson target for a reserve reply's code, message, reference number, description, step and status;
 * each stays null when absent, and only the "Step" key is capitalised.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class ReserveResultModel(
    @SerializedName("returnCode") val returnCode: Int? = null,
    @SerializedName("returnMsg") val returnMsg: String? = null,
    @SerializedName("referenceNumber") val referenceNumber: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("Step") val step: Int? = null,
    @SerializedName("status") val status: Boolean? = null,
)
