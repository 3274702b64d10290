/*
 * Wraps an age-confirmation reply as a message, a status and a Result payload.
 */
package org.sollador.android.model.response.confirmAge

import com.google.gson.annotations.SerializedName

data class ConfirmAge(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Result")
    val result: Result? = null,
    @SerializedName("Status")
    val status: Int? = null
)
