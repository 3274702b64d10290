/*
 * Holds point totals and a flag for whether an invite code may be used, filled by Gson and made
 * Parcelable. Each field is nullable, so each one gets a 0/1 presence flag before its value. The
 * Boolean is stored as an int.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetJoiningPointsSummaryResponse(

    @field:SerializedName("TotalPoint")
    val totalPoint: Int? = null,

    @field:SerializedName("SpentPoint")
    val spentPoint: Int? = null,

    @field:SerializedName("CanUseInviteCode")
    val canUseInviteCode: Boolean? = null
) : Parcelable {
    /**
     * Reads totalPoint, spentPoint and canUseInviteCode in the same order writeToParcel writes
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            totalPoint?.let { writeInt(1).run { writeInt(it) } } ?: writeInt(0)
            spentPoint?.let { writeInt(1).run { writeInt(it) } } ?: writeInt(0)
            // Example: false writes 1 then 0, true writes 1 then 1, and null writes only a 0. The
            // constructor turns any non-zero second int into true.
            canUseInviteCode?.let { writeInt(1).run { writeInt(if (it) 1 else 0) } } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetJoiningPointsSummaryResponse> {
        override fun createFromParcel(parcel: Parcel): GetJoiningPointsSummaryResponse {
            return GetJoiningPointsSummaryResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetJoiningPointsSummaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
