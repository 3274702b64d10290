/*
 * Request body for adding packages or contents to an order, identified by id lists or SKU strings,
 * with an optional discount code.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

class ShoppingAddToOrderRequest(
    @SerializedName("PackagesId")
    val packagesId: List<Int>? = null,
    @SerializedName("ContentsId")
    val contentsId: List<Int>? = null,
    @SerializedName("PackagesSKU")
    val packagesSKU: List<String>? = null,
    @SerializedName("DiscountCode")
    val discountCode: String? = null
)
