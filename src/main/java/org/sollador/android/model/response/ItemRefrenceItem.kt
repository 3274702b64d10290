/*
 * Pairs a text with an optional id that Gson fills and Android passes as a Parcelable;
 * writeToParcel and Creator must handle fields in the same order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemRefrenceItem(
    @field:SerializedName("Text")
    val text: String? = null,
    @field:SerializedName("ID")
    val id: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A leading flag marks whether the id is present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For id 7 the parcel holds the text, then 1, then 7; a null id writes only 0, and the
            // reader then skips the second read.
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemRefrenceItem> {
        override fun createFromParcel(parcel: Parcel): ItemRefrenceItem {
            return ItemRefrenceItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemRefrenceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemRefrenceItem> = Creator()
    }
}
