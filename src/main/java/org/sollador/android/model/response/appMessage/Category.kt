/*
 * Models a message category with an id and title decoded by Gson. It is parcelled as a presence
 * flag, the optional id and then the title. AppMessageDetail embeds it inline, so this layout is
 * part of that parcel's layout.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Title") val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writing order must match createFromParcel's reads: flag, id, title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            writeString(title)
        }
    }
}
