/*
 * Holds a lottery point list plus three counts and their titles, parsed by Gson and made
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: pointList, total, totalTitle, totalBuyPackage, totalBuyPackageTitle,
 * totalStaySubscriber, totalStaySubscriberTitle. Nullable values are written as an int flag (0 for
 * null, 1 for present) followed by the value, and the creator reads that flag first. Each Point is
 * written and read through Point's own writeToParcel and CREATOR.
 */
package org.sollador.android.model.response.lottery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryResponse(
    @SerializedName("PointList")
    val pointList: List<Point>? = null,
    @SerializedName("Total")
    val total: Int? = null,
    @SerializedName("TotalTitle")
    val totalTitle: String? = null,
    @SerializedName("TotalBuyPackage")
    val totalBuyPackage: Int? = null,
    @SerializedName("TotalBuyPackageTitle")
    val totalBuyPackageTitle: String? = null,
    @SerializedName("TotalStaySubscriber")
    val totalStaySubscriber: Int? = null,
    @SerializedName("TotalStaySubscriberTitle")
    val totalStaySubscriberTitle: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only flag 0; otherwise flag 1, then the size, then each Point in
        // order, so three points give 1, 3, then three Point records.
        pointList.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { point ->
                    point.writeToParcel(out, flags)
                }
            }
        }
        // Same flag-then-value scheme: total = 5 writes 1 then 5, and null writes a single 0.
        total.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        // Parcel.writeString accepts null itself, so the String fields need no flag.
        out.writeString(totalTitle)

        totalBuyPackage.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(totalBuyPackageTitle)
        totalStaySubscriber.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(totalStaySubscriberTitle)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LotteryResponse> {
            override fun createFromParcel(source: Parcel): LotteryResponse {
                return LotteryResponse(
                    pointList = source.run {
                        // The first readInt is the null flag and the second is the list size,
                        // matching the write side exactly; reading them out of order would
                        // misalign every later field.
                        if (readInt() == 0) null
                        else MutableList(readInt()) {
                            Point.CREATOR.createFromParcel(this)
                        }
                    },
                    total = source.run {
                        if (readInt() == 0) null
                        else readInt()
                    },
                    totalTitle = source.readString(),
                    totalBuyPackage = source.run {
                        if (readInt() == 0) null
                        else readInt()
                    },
                    totalBuyPackageTitle = source.readString(),
                    totalStaySubscriber = source.run {
                        if (readInt() == 0) null
                        else readInt()
                    },
                    totalStaySubscriberTitle = source.readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LotteryResponse?>(size)
        }
    }
}
