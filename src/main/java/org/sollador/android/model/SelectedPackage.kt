/*
 * Pairs a package response with a discount string, bound by Gson to the optional "item" and
 * "discount" keys.
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName
import org.sollador.android.model.response.GetPackageResponse

data class SelectedPackage(
    @SerializedName("item")
    val item: GetPackageResponse? = null,

    @SerializedName("discount")
    val discount: String? = null
)
