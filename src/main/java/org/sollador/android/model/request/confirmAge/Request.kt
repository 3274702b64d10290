/*
 * Carries a numeric age-confirmation code as Code, nested inside ConfirmAgeBySmsRequest.
 */
package org.sollador.android.model.request.confirmAge

import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("Code")
    val code: Int? = null
)
