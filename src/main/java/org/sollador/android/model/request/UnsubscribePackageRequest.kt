/*
 * Request body naming, by SKU, the package subscription to cancel.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

class UnsubscribePackageRequest(
    @SerializedName("SKU")
    val sku: String? = null
)
