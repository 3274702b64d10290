/*
 * Holds one page of followed content items from Gson, with the total page count for paging.
 */
package org.sollador.android.model.response.feed

import com.google.gson.annotations.SerializedName

data class FollowedContentResponse(
    @SerializedName("FollowedContents")
    var followedContents: List<FollowedContent>? = null,
    @SerializedName("TotalPages")
    var totalPages: Int? = null
)
