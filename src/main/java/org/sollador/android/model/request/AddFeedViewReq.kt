/*
 * Parcelable body sending a nullable list of content ids under the key ContentId.
 */
package org.sollador.android.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@kotlinx.android.parcel.Parcelize
class AddFeedViewReq(@SerializedName("ContentId") val contentId: List<Int>? = null) : Parcelable
