/*
 * Parcelable Gson model for one page of a content list, read from the "GetContentList" key, plus
 * the total page count as a Long.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.content.Content

@Parcelize
class GetContentListResponse(

    @SerializedName("GetContentList") val getContentList: ArrayList<Content>? = null,
    @SerializedName("TotalPages") val totalPages: Long? = null

) : Parcelable
