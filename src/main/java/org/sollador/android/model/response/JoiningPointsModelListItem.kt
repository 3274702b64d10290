/*
 * Holds one row of joining-point data decoded from JSON by Gson through the SerializedName keys,
 * formats its numbers for display, and carries the row between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in step: each nullable field goes out as a
 * presence flag followed by its value, and is read back in the same field order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JoiningPointsModelListItem constructor(
    @SerializedName("JoinedNumber")
    val joinedNumber: Int? = null,
    @SerializedName("Point1")
    val point1: Int? = null,
    @SerializedName("Point2")
    val point2: Int? = null,
    @SerializedName("HavePoint1")
    val havePoint1: Boolean? = null,
    @SerializedName("HavePoint2")
    val havePoint2: Boolean? = null
) : Parcelable {

    /**
     * Count followed by a fixed text suffix, for display.
     */
    val num
        get() = "$joinedNumber نفر"

    val point1Str
        get() = "+${this.point1 ?: 0}"

    val point2Str
        get() = "+${this.point2 ?: 0}"

    /**
     * Adds point2 (null counted as 0) to point1 only when point1 is present: point1=3 and point2=4
     * give "+7", point1=3 with no point2 gives "+3", and a null point1 gives "+0" whatever point2
     * holds.
     */
    val sum
        get() = "+${if (this.point1 != null) this.point1 + (this.point2 ?: 0) else 0}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Flag 1 then the value, or a lone 0 for null, so the reader can tell null apart from a
        // real 0.
        this.joinedNumber?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        this.point1?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        this.point2?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        // Booleans go out as a flag then 1 or 0: null becomes 0, true becomes 1 1, false becomes 1
        // 0.
        this.havePoint1?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        this.havePoint2?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JoiningPointsModelListItem> = (object : Parcelable.Creator<JoiningPointsModelListItem> {
            override fun createFromParcel(parcel: Parcel): JoiningPointsModelListItem {
                // Arguments are evaluated left to right, so each pair of reads takes a flag and,
                // only if the flag is nonzero, the value, in the order writeToParcel wrote them.
                return JoiningPointsModelListItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<JoiningPointsModelListItem?> {
                return arrayOfNulls(size)
            }

        })
    }
}
