/*
 * Generic Gson-mapped reply with a message, result strings and a status code, each possibly null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Result")
    val result: List<String>? = null,
    @SerializedName("Status")
    val status: Int? = null
)
