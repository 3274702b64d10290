/*
 * Holds the token and its expiry value returned for an age-confirmation code.
 */
package org.sollador.android.model.response.confirmAge

import com.google.gson.annotations.SerializedName

data class ConfirmAgCodeResult(
    @SerializedName("Token")
    val Token: String? = null,
    @SerializedName("TokenExpire")
    val TokenExpire: Int? = null
)
