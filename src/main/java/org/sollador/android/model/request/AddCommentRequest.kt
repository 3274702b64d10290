/*
 * Parcelable comment-submission body; every field is nullable, defaults to null, and Gson uses the
 * SerializedName keys.
 */
package org.sollador.android.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from the constructor properties, so adding or reordering
 * one changes the parcel layout.
 */
@kotlinx.android.parcel.Parcelize
class AddCommentRequest(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Comment") val comment: String? = null,
    @SerializedName("Mobile") val mobile: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ContentID") val contentID: Int? = null,
    @SerializedName("ParentID") val parentID: Int? = null,
    @SerializedName("Session") val session: String? = null,
    @SerializedName("SourcePlatform") val sourcePlatform: String? = null,
    @SerializedName("TemplateId") val templateId: Int? = null
) : Parcelable
