/*
 * Holds one page of the content history list and its total page count, read from the History and
 * TotalPage keys, and is Parcelable.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.content.Content

@Parcelize
class ContentHistoryResponse(
    @SerializedName("History")
    val contentList: ArrayList<Content>? = null,

    @SerializedName("TotalPage")
    val totalPages: Long? = null,
) : Parcelable
