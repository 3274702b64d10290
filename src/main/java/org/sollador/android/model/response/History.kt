/*
 * Represents one entry of a user's activity on a content item, such as watching, liking, disliking
 * or commenting, parsed by Gson and passed through a Parcel. Besides the Parcelable pair, it
 * builds two Persian display strings: a relative age from createDate and a sentence from typeId
 * and title. writeToParcel and CREATOR.createFromParcel share one field order, with a 0/1 int flag
 * ahead of every nullable number.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import kotlin.math.round

data class History(
        @SerializedName("ContentId")
        val contentId: Int? = null,
        @SerializedName("ZoneId")
        val zoneId: Int? = null,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("CommentId")
        val commentId: Int? = null,
        @SerializedName("CommentBody")
        val commentBody: String? = null,
        @SerializedName("CreateDate")
        val createDate: Int? = null,
        @SerializedName("TypeId")
        val typeId: Byte? = null
) : Parcelable {

    /**
     * Treats createDate as seconds since the epoch and subtracts it from the current time in
     * seconds. It then picks the first unit whose threshold the age is below: minutes under an
     * hour, hours under a day, days under 30 days, 30-day months under 365 days, otherwise years.
     * Example: an age of 7200 s is past the hour check and lands in hours, giving round(7200 /
     * 3600) = 2. A null createDate counts as 0, so the age runs from the epoch and falls in the
     * years branch.
     */
    fun getDate(): String {
        val currentTimeMillis = Calendar.getInstance().timeInMillis / 1000

        val milliSecondAgo = currentTimeMillis - (createDate ?: 0)
        return if (milliSecondAgo < 3600) {
            "${round(milliSecondAgo / 60f).toInt()} دقیقه پیش"
        } else if (milliSecondAgo < 86400) {
            "${round(milliSecondAgo / 3600f).toInt()} ساعت پیش"
        } else if (milliSecondAgo < 30 * 86400) {
            "${round(milliSecondAgo / 86400f).toInt()} روز پیش"
        } else if (milliSecondAgo < 365 * 86400) {
            "${round(milliSecondAgo / (30 * 86400f)).toInt()} ماه پیش"
        } else {
            "${round(milliSecondAgo / (365 * 86400f)).toInt()} سال پیش"
        }
    }

    fun title(): String {
        // Type codes 0 to 3 map to the watched, liked, disliked and commented sentences around the
        // title. Any other code, or a null typeId, returns the title alone, and a null title then
        // renders as "null".
        return when (typeId?.toInt()) {
            0 -> "شما فیلم $title را تماشا کردید "
            1 -> "شما فیلم $title را لایک کردید "
            2 -> "شما فیلم $title را دیس لایک کردید "
            3 -> "شما برای فیلم $title کامنت گذاشتید "
            else -> "$title"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }

        if (zoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zoneId)
        }

        parcel.writeString(title)

        if (commentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentId)
        }

        parcel.writeString(commentBody)

        if (createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createDate)
        }

        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(typeId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            val contentIdIsNull = parcel.readInt()
            val contentId =
                    if (contentIdIsNull == 0) null else parcel.readInt()

            val zoneIdIsNull = parcel.readInt()
            val zoneId =
                    if (zoneIdIsNull == 0) null else parcel.readInt()

            val title = parcel.readString()

            val commentIdIsNull = parcel.readInt()
            val commentId =
                    if (commentIdIsNull == 0) null else parcel.readInt()

            val commentBody = parcel.readString()

            val createDateIsNull = parcel.readInt()
            val createDate =
                    if (createDateIsNull == 0) null else parcel.readInt()

            val typeIdIsNull = parcel.readInt()
            val typeId =
                    if (typeIdIsNull == 0) null else parcel.readByte()

            return History(
                    contentId = contentId,
                    zoneId = zoneId,
                    title = title,
                    commentId = commentId,
                    commentBody = commentBody,
                    createDate = createDate,
                    typeId = typeId
            )
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
