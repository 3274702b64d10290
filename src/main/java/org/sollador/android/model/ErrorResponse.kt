/*
 * An error body with the Message, Title and Status keys mapped by Gson, plus an ErrorType.
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("Message") var message: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Status") var code: Int? = null,
    var errorType: ErrorType? = null
)
