/*
 * Uses the same Message, Result and Status envelope as ConfirmAge, but carries
 * ConfirmAgCodeResult.
 */
package org.sollador.android.model.response.confirmAge

import com.google.gson.annotations.SerializedName

class ConfirmAgeCodeRes(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Result")
    val result: ConfirmAgCodeResult? = null,
    @SerializedName("Status")
    val status: Int? = null
)
