/*
 * Groups the fields of a purchase sent for verification. All are nullable strings under the
 * annotated Gson keys, and the purchase time is kept as text.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class MyketVerifyRequest(
    @SerializedName("myketOrderId") val myketOrderId: String? = null,
    @SerializedName("purchaseToken") val purchaseToken: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("developerPayLoad") val developerPayLoad: String? = null,
    @SerializedName("purchaseTime") val purchaseTime: String? = null
)
