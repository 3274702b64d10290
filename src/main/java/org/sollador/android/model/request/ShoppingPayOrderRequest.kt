/*
 * Request body tying an order id to a SKU and its purchase token.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * purchaseToken is serialized under the JSON key SKUToken, not under its Kotlin name.
 */
data class ShoppingPayOrderRequest(
    @SerializedName("OrderID")
    val orderID: Int? = null,
    @SerializedName("SKU")
    val sku: String? = null,
    @SerializedName("SKUToken")
    val purchaseToken: String? = null
)
