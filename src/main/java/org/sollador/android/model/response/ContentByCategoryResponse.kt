/*
 * Holds one page of content for a category plus the total page count, parsed by Gson; each stays
 * null when its key is missing.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.content.Content

@Parcelize
data class ContentByCategoryResponse(
    @SerializedName("GetContentByCategoryList")
    val contents: ArrayList<Content>? = null,

    @SerializedName("TotalPages")
    val totalPage: Int? = null
) : Parcelable
