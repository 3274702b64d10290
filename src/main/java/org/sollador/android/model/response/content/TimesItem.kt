/*
 * Holds one timed entry from a response, made of an id, a Long time, a title and an optional
 * nested TimesItemType, and makes it Parcelable. The nested type is written inline after its
 * presence int, and it is read back by calling TimesItemType's creator directly.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimesItem(
        @SerializedName("Id") val id: Int? = null,
        @SerializedName("Time") val time: Long? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Type") val type: TimesItemType? = null
) : Parcelable {

    companion object {
        const val ADS = 1
        const val END_FIRST_TITRATION = 2
        const val START_LAST_TITRATION = 3
        const val START_FIRST_TITRATION = 4
        const val END_LAST_TITRATION = 5
        const val START_LAST_TITRATION_CUSTOM = 6
        const val END_LAST_TITRATION_CUSTOM = 7

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimesItem> {
            override fun createFromParcel(parcel: Parcel): TimesItem {
                // The fourth argument reads a presence int and, if it is 1, hands the same parcel
                // to TimesItemType.CREATOR, which reads the id and title that the type wrote.
                return TimesItem(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else TimesItemType.CREATOR.createFromParcel(
                                parcel
                        )
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TimesItem>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        time?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(title)
        // Only the type's own fields are written here, with no class name, so the reader must
        // already know to use TimesItemType.
        type?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }
}
