/*
 * Paging, sorting and search parameters for a content-by-category query, which
 * RequestContentByCategory nests under the key request.
 */
package org.sollador.android.model.request.contentByCategory

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the parameters they need.
 */
data class Request(
    @SerializedName("Order")
    val order: String? = null,
    @SerializedName("OrderBy")
    val orderBy: String? = null,
    @SerializedName("PageIndex")
    val pageIndex: Int? = null,
    @SerializedName("PageSize")
    val pageSize: Int? = null,
    @SerializedName("RequestID")
    val requestID: Int? = null,
    @SerializedName("RequestSearch")
    val requestSearch: String? = null,
    @SerializedName("RequestType")
    val requestType: Int? = null
)
