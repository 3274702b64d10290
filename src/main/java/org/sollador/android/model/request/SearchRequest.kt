/*
 * Holds search filters sent under Gson keys, with every field optional. Extending
 * PaginationRequest adds whatever paging fields that class declares to the same request body.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName
import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest

class SearchRequest(
    @SerializedName("RequestID") val requestId: Int? = null,
    @SerializedName("RequestType") val requestType: Int? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("AgeRangeId") val ageRangeId: Int? = null,
    @SerializedName("RequestSearch") val requestSearch: String? = null
) : PaginationRequest()
