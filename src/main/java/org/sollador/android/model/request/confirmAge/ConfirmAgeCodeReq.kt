/*
 * Request body whose confirmCode property is written to JSON as code.
 */
package org.sollador.android.model.request.confirmAge

import com.google.gson.annotations.SerializedName

data class ConfirmAgeCodeReq(
    @SerializedName("code")
    val confirmCode: String? = null
)
