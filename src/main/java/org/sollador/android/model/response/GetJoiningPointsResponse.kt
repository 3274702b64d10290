/*
 * Holds one page of joining point records with the total page count, filled by Gson and made
 * Parcelable. totalPages and the list each get a 0/1 presence flag. The list's size comes after
 * its flag, and the items follow after the size.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetJoiningPointsResponse(

    @field:SerializedName("TotalPages")
    val totalPages: Int? = null,

    @field:SerializedName("JoiningPointModels")
    val joiningPointModels: List<JoiningPointsModelListItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // Items have no flag of their own, because the element type is non-null. Each item is
            // read back by the item's CREATOR, as many times as the stored size says.
            if (it == 0) null else ArrayList<JoiningPointsModelListItem>().apply {
                repeat(parcel.readInt()) { add(JoiningPointsModelListItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Example: totalPages 3 with two items writes 1, 3, then 1, 2, then each item's own
            // fields in turn.
            totalPages?.let { writeInt(1).run { writeInt(it) } } ?: writeInt(0)
            joiningPointModels?.let { list ->
                writeInt(1).run {
                    writeInt(list.size)
                    // Each item writes itself into the same parcel, so its fields come right after
                    // the size.
                    list.forEach { item -> item.writeToParcel(out, flags) }
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetJoiningPointsResponse> {
        override fun createFromParcel(parcel: Parcel): GetJoiningPointsResponse {
            return GetJoiningPointsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetJoiningPointsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
