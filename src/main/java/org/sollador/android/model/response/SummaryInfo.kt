/*
 * Carries invite and point totals that Gson fills from JSON and that can be passed through an
 * Android Parcel. writeToParcel writes the six nullable Ints in declaration order and CREATOR
 * reads them back in that same order. Changing the fields therefore means changing both sides
 * together.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SummaryInfo (
        @SerializedName("TotalInvited")
        val totalInvited: Int? = null,
        @SerializedName("TotalPages")
        val totalPages: Int? = null,
        @SerializedName("AllPeopleByePackage")
        val allPeopleByePackage: Int? = null,
        @SerializedName("TotalPointsSpendForReward")
        val totalPointsSpendForReward: Int? = null,
        @SerializedName("TotalPoints")
        val totalPoints: Int? = null,
        @SerializedName("RemainingPoint")
        val remainingPoint: Int? = null
): Parcelable {

    /**
     * Zero, because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(out: Parcel, i: Int) {
        if (totalInvited == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalInvited)
        }
        if (totalPages == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalPages)
        }
        if (allPeopleByePackage == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(allPeopleByePackage)
        }
        if (totalPointsSpendForReward == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalPointsSpendForReward)
        }
        if (totalPoints == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(totalPoints)
        }
        if (remainingPoint == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(remainingPoint)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryInfo> = object : Parcelable.Creator<SummaryInfo> {
            override fun createFromParcel(parcel: Parcel): SummaryInfo {
                // Arguments are evaluated left to right, so each pair reads the flag first and
                // reads the value only when the flag is nonzero. For example, the ints 1, 7, 0
                // give totalInvited 7 and totalPages null.
                return SummaryInfo(
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    if (parcel.readInt()==0) null else parcel.readInt()
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<SummaryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
