/*
 * Wraps the age-confirmation Request in a JSON object under the key request.
 */
package org.sollador.android.model.request.confirmAge

import com.google.gson.annotations.SerializedName

data class ConfirmAgeBySmsRequest(
    @SerializedName("request")
    val request: Request? = null
)
