/*
 * Describes the main content item of a collection response, with its like and dislike counts, and
 * parcels its fields in a flat, fixed order. It writes no presence flags: the Int fields default
 * to 0, and the strings rely on writeString and readString to carry null.
 */
package org.sollador.android.model.response.collectionResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MainContent(
    @SerializedName("ContentID")
    val ContentID: Int = 0,
    @SerializedName("DisLikeCount")
    val DisLikeCount: Int = 0,
    @SerializedName("EnglishBody")
    val EnglishBody: String? = null,
    @SerializedName("LikeCount")
    val LikeCount: Int = 0,
    @SerializedName("Title")
    val Title: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Swapping two Int reads would silently
     * exchange their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ContentID)
        parcel.writeInt(DisLikeCount)
        parcel.writeString(EnglishBody)
        parcel.writeInt(LikeCount)
        parcel.writeString(Title)
    }

    companion object CREATOR : Parcelable.Creator<MainContent> {
        override fun createFromParcel(parcel: Parcel): MainContent {
            return MainContent(parcel)
        }

        override fun newArray(size: Int): Array<MainContent?> {
            return arrayOfNulls(size)
        }
    }
}
