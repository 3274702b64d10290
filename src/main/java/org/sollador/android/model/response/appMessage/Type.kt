/*
 * Models a message type with an id and title decoded by Gson. It uses the same parcel layout as
 * Category: a presence flag, the optional id, then the title. AppMessageDetail writes it last and
 * reads it through CREATOR.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Title") val title: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel) = Type(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Changing this order requires the same change in createFromParcel, or fields misalign.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            writeString(title)
        }
    }
}
