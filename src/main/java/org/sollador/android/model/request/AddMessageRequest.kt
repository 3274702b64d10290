/*
 * Parcelable body carrying name, comment, mobile, email and title under capitalised JSON keys,
 * without the content, parent or session fields of AddCommentRequest.
 */
package org.sollador.android.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@kotlinx.android.parcel.Parcelize
class AddMessageRequest(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Comment") val comment: String? = null,
    @SerializedName("Mobile") val mobile: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Title") val title: String? = null
) : Parcelable
