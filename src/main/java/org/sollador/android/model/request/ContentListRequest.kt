/*
 * Gson request body for a content list, adding three optional ids to what it inherits from
 * PaginationRequest.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest

class ContentListRequest(
    @SerializedName("requestId") val requestId: Int? = null,
    @SerializedName("RequestType") val requestType: Int? = null,
    @SerializedName("AgeRangeId") val ageRangeId: Int? = null
) : PaginationRequest() {
    /**
     * order and orderBy are mutable properties outside the constructor, so callers set them after
     * creating the request.
     */
    @SerializedName("Order") var order: String? = null
    @SerializedName("OrderBy") var orderBy: String? = null
}
