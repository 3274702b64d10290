/*
 * Request body sending a SKU together with its token, with no order id.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class ShoppingMarketPayOrderRequest(
    @SerializedName("SKUToken")
    val skuToken: String? = null,
    @SerializedName("SKU")
    val sku: String? = null
)
