/*
 * Gson request body pairing a phone number with a gift code.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class UseGiftCodeRequest(
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("GiftCode")
    val giftCode: String? = null
)
