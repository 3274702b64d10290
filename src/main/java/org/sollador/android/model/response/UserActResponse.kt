/*
 * Holds one page of History entries with a total page count and parcels both. The list is encoded
 * as a presence flag, a size, and then each History record in turn. The CREATOR decodes the same
 * layout, reading exactly size records through History.CREATOR, so the two directions stay in step
 * only while History's own write and read agree.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class UserActResponse(
    @SerializedName("TotalPage")
    val totalPage: Int? = null,
    @SerializedName("History")
    val history: List<History>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalPage == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        }
        if (history == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(history.size)
            // Each element writes itself straight after the size, which fixes how many records the
            // reader consumes next.
            history.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserActResponse> {
        override fun createFromParcel(parcel: Parcel): UserActResponse = UserActResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                // For example, a size of 2 makes the loop call History.CREATOR twice. A size of 0
                // gives an empty list, which stays distinct from the null written under flag 0.
                val size = parcel.readInt()
                val list = ArrayList<History>(size)
                for (i in 0 until size) {
                    list.add(History.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<UserActResponse?> {
            return arrayOfNulls(size)
        }
    }
}
