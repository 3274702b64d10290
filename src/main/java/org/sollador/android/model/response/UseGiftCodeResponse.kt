/*
 * Receives one optional package id from a JSON response. Unlike its neighbouring models, it is not
 * Parcelable.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class UseGiftCodeResponse(
    @SerializedName("packageId")
    val packageId: Int? = null
)
