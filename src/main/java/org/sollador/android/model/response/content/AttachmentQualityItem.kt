/*
 * Holds a title and a numeric ID taken from JSON under the keys Title and ID, and makes the pair
 * parcelable. The title is written as a plain string; the ID is written as a presence flag
 * followed by the value. Creator reads both back in that same order.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AttachmentQualityItem(

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("ID")
    val id: Int? = null

) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // A null id writes only the 0 flag, and the reader then skips the value read, so the two
        // sides stay aligned.
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }

    class Creator : Parcelable.Creator<AttachmentQualityItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentQualityItem {
            val title = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            return AttachmentQualityItem(title, id)
        }

        override fun newArray(size: Int): Array<AttachmentQualityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentQualityItem> = Creator()
    }
}
