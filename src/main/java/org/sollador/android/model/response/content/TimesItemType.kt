/*
 * Holds an id and a title, read from the Id and Title JSON keys, and is Parcelable so that
 * TimesItem can write it inline within its own parcel layout.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimesItemType(
        @SerializedName("Id") val id: Int? = null,
        @SerializedName("Title") val title: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimesItemType> {
            override fun createFromParcel(parcel: Parcel): TimesItemType {
                return TimesItemType(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TimesItemType>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is written as a presence int and then the value; the title string follows it
        // directly.
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(title)
    }
}
