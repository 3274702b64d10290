/*
 * Holds one page of feed items plus the total page count; Gson fills feedList from either the Data
 * or the GetContentByTag key.
 */
package org.sollador.android.model.response.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedListResponse(
    @SerializedName(value = "Data", alternate = ["GetContentByTag"])
    val feedList: List<FeedItem>? = null,
    @SerializedName(value = "TotalPages")
    val totalPages: Long? = null
) : Parcelable
