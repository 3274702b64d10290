/*
 * Represents one report option with an id and title from Gson and makes it Parcelable by writing
 * id as a presence marker plus value and then title, read back in that order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals and hashCode compare by identity.
 */
class ReportItem(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Title") val title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val id = this@ReportItem.id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportItem> {
        override fun createFromParcel(parcel: Parcel): ReportItem {
            // The first read is the marker; 0 yields a null id without consuming another int.
            return ReportItem(if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ReportItem?> {
            return arrayOfNulls(size)
        }
    }
}
