/*
 * Holds an id and title pair for a nomination reason, read by Gson and parcelable between Android
 * components.
 */
package org.sollador.android.model.response.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NominationReason(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Title")
    val title: String? = null
) : Parcelable
