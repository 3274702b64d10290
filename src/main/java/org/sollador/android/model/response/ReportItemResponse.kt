/*
 * Holds one page of report items, parsed by Gson from the "types" and "totalPage" JSON keys, and
 * passes it between Android components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: list flag, size and items, then page flag and
 * value.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportItemResponse(
    @SerializedName("types") val itemList: ArrayList<ReportItem>? = null,
    @SerializedName("totalPage") val totalPage: Int? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ReportItem>(size).apply {
                // Items are rebuilt through ReportItem's own creator, so ReportItem must read the
                // same layout it writes; an empty list round-trips as flag 1 with size 0.
                repeat(size) { add(ReportItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (totalPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportItemResponse> {
        override fun createFromParcel(parcel: Parcel): ReportItemResponse =
            ReportItemResponse(parcel)

        override fun newArray(size: Int): Array<ReportItemResponse?> = arrayOfNulls(size)
    }
}
