/*
 * Holds operator display data that Gson parses from JSON, with every key optional.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both message properties also accept the alternate keys message and subMessage, and any missing
 * key leaves its null default.
 */
class OperatorInfo(
    @SerializedName(value = "message_play", alternate = ["message"])
    val messagePlay: String? = null,
    @SerializedName(value = "message_pause", alternate = ["subMessage"])
    val messagePause: String? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    @SerializedName("gapfilm_logo")
    val gapfilmLogo: Boolean? = null,
    @SerializedName("full_price")
    val fullPrice: Int? = null,
    @SerializedName("full_price_message")
    val fullPriceMessage: String? = null,
    @SerializedName("full_price_login_message")
    val fullPriceLoginMessage: String? = null
)
