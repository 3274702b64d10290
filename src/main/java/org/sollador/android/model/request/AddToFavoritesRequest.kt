/*
 * Plain data class, not Parcelable, whose two nullable ints serialize as RequestID and
 * RequestType.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class AddToFavoritesRequest(
    @SerializedName("RequestID") val requestId: Int? = null,
    @SerializedName("RequestType") val requestType: Int? = null
)
