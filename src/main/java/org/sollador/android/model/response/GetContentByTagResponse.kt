/*
 * Parcelable Gson model for one page of tagged content, holding the list read from the
 * "GetContentByTag" key and the total page count.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.content.Content

/**
 * This is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
@Parcelize
class GetContentByTagResponse(

    @SerializedName("GetContentByTag") val getContentList: ArrayList<Content>? = null,
    @SerializedName("TotalPages") val totalPages: Long? = null

) : Parcelable
