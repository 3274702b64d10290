/*
 * Holds an Id and Title that Gson fills from the "Id" and "Title" JSON keys, and passes them
 * through an Android Parcel. The stream is an Id presence flag, the Id only when that flag is 1,
 * and then the Title string. The Parcel constructor reads back in that same order.
 */
package org.sollador.android.model.response.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Position(
        @SerializedName("Id")
        val Id: Int? = null,
        @SerializedName("Title")
        val Title: String? = null
) : Parcelable {
    /**
     * For example, Id null and Title "b" is read back from 0, "b". Id 7 is read back from 1, 7,
     * "b".
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(Title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                return Position(parcel)
            }

            override fun newArray(size: Int): Array<Position?> {
                return arrayOfNulls(size)
            }
        }
    }
}
