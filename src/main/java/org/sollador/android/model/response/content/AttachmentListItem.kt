/*
 * Models one attachment entry that Gson fills from JSON using the SerializedName keys, and that
 * can travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Each nullable scalar is stored as a presence flag (1 or 0), followed by the value only
 * when the flag is 1. Of the three Expose fields, only downloadAvailable is parceled.
 * calculateMovieDuration turns duration into a short hours-and-minutes label.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.di.providers.DownloadManager

import kotlin.math.floor

class AttachmentListItem(

    @field:SerializedName("GroupTitle")
    val groupTitle: String? = null,

    @field:SerializedName("IsFree")
    var IsFree: Boolean? = null,

    @field:SerializedName("IsDubbed")
    val IsDubbed: Boolean? = null,

    @field:SerializedName("Type")
    val type: Int? = null,

    @field:SerializedName("GroupId")
    val groupId: Int? = null,

    @field:SerializedName("IsFinished")
    var finished: Boolean? = null,

    @field:SerializedName("Description")
    val description: String? = null,

    @field:SerializedName("PartNo")
    val partNo: Int? = null,

    @field:SerializedName("FileExtension")
    val fileExtension: String? = null,

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("ViewCount")
    val viewCount: Int? = null,

    @field:SerializedName("Available")
    val available: Boolean? = null,

    @field:SerializedName("LastVisitEndSecond")
    var lastVisitEndSecond: Long? = null,

    @field:SerializedName("IsDemo")
    val IsDemo: Boolean? = null,

    @field:SerializedName("Duration")
    val duration: Int? = null,

    @field:SerializedName("Files")
    val files: List<FilesItem>? = null,

    @field:Expose
    var downloadAvailable: Boolean = false
) : Parcelable {

    /**
     * Not written by writeToParcel, so it comes back null after a parcel round trip and must be
     * set again by whoever tracks the download.
     */
    @field:Expose
    var downloadStatus: DownloadManager.DownloadEvent? = null

    /**
     * Also left out of the parcel, so it resets to null on every round trip.
     */
    @field:Expose
    var downloadStatusLegacy: Int? = null

    /**
     * Treats duration as seconds: 3725 gives 62 minutes, which is 1 hour and 2 remaining minutes,
     * so the result is "1h  2m " with a double space and a trailing space. A value of 125 gives
     * "2m ", and any value under 60 gives "0m ".
     */
    fun calculateMovieDuration(): String {
        fun tempDurationFormat():String {
            // A null or zero duration yields an empty string rather than "0m ".
            if (duration != null && duration != 0) {
                val min: Int = duration / 60
                // Rounding the quotient down gives whole hours, so 62 minutes becomes 1; the
                // remainder on the next line keeps the leftover 2 minutes.
                val hour = floor(min.toDouble() / 60).toInt()
                val remainingMin = min % 60

                return if (hour != 0) "${hour}h  ${remainingMin}m "
                else "${remainingMin}m "
            }
            return ""
        }
        return tempDurationFormat()
    }

    /**
     * Only an explicit false counts as locked, so an item whose IsFree is null is treated as
     * unlocked.
     */
    fun isLocked(): Boolean = IsFree == false

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format; reordering or adding a field means editing
     * createFromParcel in the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupTitle)
        // A Boolean needs two ints so that null, false and true stay distinct: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (IsFree == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (IsFree == true) 1 else 0)
        }
        if (IsDubbed == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (IsDubbed == true) 1 else 0)
        }
        if (type == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(type)
        }
        if (groupId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(groupId)
        }
        if (finished == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (finished == true) 1 else 0)
        }
        out.writeString(description)
        if (partNo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(partNo)
        }
        out.writeString(fileExtension)
        out.writeString(title)
        if (viewCount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(viewCount)
        }
        if (available == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (available == true) 1 else 0)
        }
        if (lastVisitEndSecond == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // lastVisitEndSecond is a var, so Kotlin cannot smart-cast it after the null check;
            // the assertion reads it as non-null, and it is written as a long rather than an int.
            out.writeLong(lastVisitEndSecond!!)
        }
        if (IsDemo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (IsDemo == true) 1 else 0)
        }
        if (duration == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(duration)
        }
        // The list is stored as a flag, then its size, then each item in turn through FilesItem's
        // own writeToParcel, which must consume exactly what FilesItem.CREATOR later reads.
        if (files == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(files.size)
            for (i in files.indices) files[i].writeToParcel(out, flags)
        }
        // This field is non-nullable, so it has no presence flag: just 1 or 0.
        out.writeInt(if (downloadAvailable) 1 else 0)
    }

    class Creator : Parcelable.Creator<AttachmentListItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentListItem {
            val groupTitle = parcel.readString()
            // The flag is read first; when it is 0 the writer wrote no value, so the second
            // readInt is skipped and the next field starts at the right position.
            val IsFree = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val IsDubbed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            val groupId = if (parcel.readInt() == 0) null else parcel.readInt()
            val finished = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val description = parcel.readString()
            val partNo = if (parcel.readInt() == 0) null else parcel.readInt()
            val fileExtension = parcel.readString()
            val title = parcel.readString()
            val viewCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val available = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lastVisitEndSecond = if (parcel.readInt() == 0) null else parcel.readLong()
            val IsDemo = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val duration = if (parcel.readInt() == 0) null else parcel.readInt()
            // MutableList(size) runs the lambda once per index, in order, so the items come back
            // in the order they were written.
            val files = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                FilesItem.CREATOR.createFromParcel(parcel)
            }
            val downloadAvailable = (parcel.readInt() != 0)
            return AttachmentListItem(
                groupTitle,
                IsFree,
                IsDubbed,
                type,
                groupId,
                finished,
                description,
                partNo,
                fileExtension,
                title,
                viewCount,
                available,
                lastVisitEndSecond,
                IsDemo,
                duration,
                files,
                downloadAvailable
            )
        }

        override fun newArray(size: Int): Array<AttachmentListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentListItem> = Creator()
    }
}
