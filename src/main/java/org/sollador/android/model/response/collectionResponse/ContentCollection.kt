/*
 * Represents one entry in a collection and accepts ContentID, ContentId or Id as its JSON key. It
 * travels by Parcel as a flagged contentId followed by title and englishBody.
 * getResizedPortraitImage builds an image address from contentId alone.
 */
package org.sollador.android.model.response.collectionResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContentCollection(
    @SerializedName(
        value = "ContentID",
        alternate = ["ContentId", "Id"]
    )
    val contentId: Int? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("EnglishBody")
    val englishBody: String? = null
) : Parcelable {
    // A leading 0/1 flag marks whether the nullable contentId follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Inserts contentId into a fixed address template. Kotlin string concatenation turns a null
     * contentId into the text null inside the path.
     */
    fun getResizedPortraitImage():String{
        val finalUrl = "https://_image_cdn_url/image/_width/panel/" + this.contentId + "/portrait.jpg"
        return finalUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must mirror the Parcel constructor: the flag, contentId when present, then title and
     * englishBody.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        parcel.writeString(title)
        parcel.writeString(englishBody)
    }

    companion object CREATOR : Parcelable.Creator<ContentCollection> {
        override fun createFromParcel(parcel: Parcel): ContentCollection {
            return ContentCollection(parcel)
        }

        override fun newArray(size: Int): Array<ContentCollection?> {
            return arrayOfNulls(size)
        }
    }
}
