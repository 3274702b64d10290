/*
 * Carries a reward listing with point totals and a status message, filled by Gson from JSON and
 * passed between components through a Parcel. writeToParcel emits the fields in a fixed order:
 * status, rewardList, remainingPoints, totalPoints, statusMessage. CREATOR.createFromParcel reads
 * them in that same order, so reordering or adding a field on one side alone misaligns every later
 * read. The nullable numbers and the list each carry a leading int flag, 0 for null and 1 for
 * present.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetRewardListResponse(
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("RewardList")
    val rewardList: List<RewardListItem>? = null,
    @SerializedName("RemainingPoints")
    val remainingPoints: Int? = null,
    @SerializedName("TotalPoints")
    val totalPoints: Int? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

        if (rewardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardList.size)
            // Items are written inline through their own writeToParcel with no class header, so
            // the reader must call RewardListItem.createFromParcel directly rather than
            // readParcelable.
            rewardList.forEach { it.writeToParcel(parcel, flags) }
        }

        if (remainingPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingPoints)
        }

        if (totalPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPoints)
        }
        // writeString accepts null itself, so statusMessage needs no flag, and readString gives
        // null back for it.
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRewardListResponse> {
        override fun createFromParcel(parcel: Parcel): GetRewardListResponse {
            val statusIsNull = parcel.readInt()
            val status =
                if (statusIsNull == 0) null else parcel.readInt()

            val rewardListIsNull = parcel.readInt()
            val rewardList =
                if (rewardListIsNull == 0) null else {
                    // Example: a list of three rewards is read as flag 1, size 3, then three item
                    // bodies back to back. A size of 0 yields an empty, non-null list.
                    val rewardListSize = parcel.readInt()
                    ArrayList<RewardListItem>(rewardListSize).apply {
                        for (i in 0 until rewardListSize) {
                            add(RewardListItem.createFromParcel(parcel))
                        }
                    }
                }

            val remainingPointsIsNull = parcel.readInt()
            val remainingPoints =
                if (remainingPointsIsNull == 0) null else parcel.readInt()

            val totalPointsIsNull = parcel.readInt()
            val totalPoints =
                if (totalPointsIsNull == 0) null else parcel.readInt()

            val statusMessage = parcel.readString()

            return GetRewardListResponse(
                status = status,
                rewardList = rewardList,
                remainingPoints = remainingPoints,
                totalPoints = totalPoints,
                statusMessage = statusMessage
            )
        }

        override fun newArray(size: Int): Array<GetRewardListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
