/*
 * Models one name/value property decoded by Gson and makes it Parcelable, writing value, then id
 * as a presence marker plus value, then name, with createFromParcel reading them in the same
 * order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, and Gson accepts either "Value" or "title" for value and either "Id" or "id" for
 * id.
 */
data class PropertiesItem(
        @field:SerializedName(value = "Value", alternate = ["title"]) var value: String? = null,
        @field:SerializedName(value = "Id", alternate = ["id"]) var id: Int? = null,
        @field:SerializedName("Name") var name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(value)
            // The qualified this reads the item's id, since dest.run rebinds this to the Parcel.
            val id = this@PropertiesItem.id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PropertiesItem> {
        override fun createFromParcel(parcel: Parcel): PropertiesItem {
            return PropertiesItem(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PropertiesItem?> {
            return arrayOfNulls(size)
        }
    }
}
