/*
 * Describes a report against content or an attachment, with a message and a type id held in
 * reportItemId but sent under the key TypeID. It is serialized by Gson and passable as a
 * Parcelable. Parcel has no nullable int, so each Int? is written as a presence flag, followed by
 * the value only when it is present.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReportContent constructor(
    @SerializedName("ContentId") val contentId: Int? = null,
    @SerializedName("AttachmentId") val attachmentId: Int? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("TypeID") val reportItemId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null value writes just 0. For example, contentId 42 writes two ints: 1, then 42.
            contentId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            attachmentId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(message)
            reportItemId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportContent> =
            object : Parcelable.Creator<ReportContent> {
                // Each flag is read first to decide whether a value follows, so the fields must be
                // read in write order: contentId, attachmentId, message, reportItemId.
                override fun createFromParcel(parcel: Parcel): ReportContent =
                    ReportContent(
                        contentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        attachmentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        message = parcel.readString(),
                        reportItemId = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<ReportContent?> = arrayOfNulls(size)
            }
    }
}
