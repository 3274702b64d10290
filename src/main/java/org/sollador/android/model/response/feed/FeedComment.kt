/*
 * Holds one feed comment's author name and text, parcelable between Android components, with a
 * display name worked out once when the object is built.
 */
package org.sollador.android.model.response.feed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedComment(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Comment")
    val comment: String? = null
) : Parcelable {
    /**
     * Not written to the parcel; the property initializer runs again when the parcel is read back,
     * so the value is rebuilt from name.
     */
    @IgnoredOnParcel
    val userName = getNameForUser()

    // Falls back to "anonymous" when no name is given
    fun getNameForUser(): String {
        return if (name.isNullOrEmpty()) "ناشناس" else name!!
    }
}
