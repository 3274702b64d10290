package org.sollador.android.model.response

import app.util.formatPrice
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A package of the package list (api/v1/Package/GetList). Gson fills it from the server's keys; the
 * subscription screen replaces price, taxPercent and sku with the discount-code values when a
 * code applies, and the whole object is kept in the preferences as JSON while a payment runs.
 */
data class GetPackageResponse(
    @SerializedName("ID") val id: Int? = null,
    @SerializedName("PackageName") val packageName: String? = null,
    @SerializedName("Price") var price: Int? = null,
    @SerializedName("TaxPercent") var taxPercent: Int? = null,
    @SerializedName("Sku") var sku: String? = null,
    @SerializedName("IsShow") val isShow: Boolean? = null,
    @SerializedName("IsSpecial") val isSpecial: Boolean? = null,
    @SerializedName("DiscountAmount") val discountAmount: Int? = null,
    @SerializedName("DiscountCodePrice") val discountCodePrice: Int? = null,
    @SerializedName("DiscountCodeSku") val discountCodeSku: String? = null,
    @Expose var purchasePoint: Int = 0
) {

    /**
     * The price to pay, without tax, e.g. "990,000 ریال".
     */
    val priceStr: String
        get() = "${formatPrice(price ?: 0)} ریال"

    /**
     * The price plus taxPercent percent of it.
     */
    val priceWithTaxStr: String
        get() = "${formatPrice((price ?: 0) + (price ?: 0) * (taxPercent ?: 0) / 100)} ریال"

    /**
     * The price before the discount code (shown struck through); empty when no discount applies.
     */
    val totalPrice: String
        get() = if ((discountAmount ?: 0) > 0)
            "${formatPrice((discountCodePrice ?: 0) + (discountAmount ?: 0))} ریال"
        else ""
}
