/*
 * Gson request body for verifying a purchase. All five fields are nullable Strings defaulting to
 * null, purchaseTime included, so any time must already be text.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class CafeBazaarVerifyRequest(
    @SerializedName("cafeBazaarOrderId") val cafeBazaarOrderId: String? = null,
    @SerializedName("purchaseToken") val purchaseToken: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("developerPayLoad") val developerPayLoad: String? = null,
    @SerializedName("purchaseTime") val purchaseTime: String? = null
)
