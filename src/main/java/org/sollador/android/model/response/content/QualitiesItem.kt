/*
 * Gson-mapped record of one quality variant of a file (id, path, size, duration, extension,
 * quality, timing list, type, CDN code) that is Parcelable. Its parcel layout differs from
 * FilesItem's: it opens with the id's presence flag and puts type and cdnType last, so the two
 * formats are not interchangeable. Nullable numbers get a 0/1 flag before the value, strings are
 * written directly, and TimesItem entries nest inline through their own writeToParcel and CREATOR.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class QualitiesItem(

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Path")
    val path: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("Size")
    val size: Long? = null,

    @SerializedName("Duration")
    val duration: Int? = null,

    @SerializedName("FileExtension")
    val fileExtension: String? = null,

    @SerializedName("Quality")
    val quality: Int? = null,

    @SerializedName("Times")
    val times: List<TimesItem>? = null,

    @SerializedName("Type")
    val type: Int? = null,

    @SerializedName("CdnType")
    val cdnType: Int? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable number writes a flag and then the value only when non-null; a size of 2048
        // writes 1 and then the long 2048, while a null size writes only 0.
        out.writeInt(if (id == null) 0 else 1)
        id?.let { out.writeInt(it) }
        out.writeString(path)
        out.writeString(description)
        out.writeInt(if (size == null) 0 else 1)
        size?.let { out.writeLong(it) }
        out.writeInt(if (duration == null) 0 else 1)
        duration?.let { out.writeInt(it) }
        out.writeString(fileExtension)
        out.writeInt(if (quality == null) 0 else 1)
        quality?.let { out.writeInt(it) }
        // The times list is written as a flag, a count, then each element's fields inline; the
        // lambda parameter named times is one element, not the list.
        out.writeInt(if (times == null) 0 else 1)
        times?.let {
            out.writeInt(it.size)
            it.forEach { times ->
                times.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (type == null) 0 else 1)
        type?.let { out.writeInt(it) }
        out.writeInt(if (cdnType == null) 0 else 1)
        cdnType?.let { out.writeInt(it) }
    }


    class Creator : Parcelable.Creator<QualitiesItem> {
        override fun createFromParcel(parcel: Parcel): QualitiesItem {
            // Reads must follow the write order field by field, because a reorder on either side
            // misaligns every later value.
            return QualitiesItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<TimesItem>(count).apply {
                        // Rebuilds count TimesItem objects from the current parcel position; a
                        // count of 0 yields an empty list, which differs from the null case.
                        repeat(count) {
                            add(TimesItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QualitiesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val FILE_EXTENSION_VTT: String = "vtt"
        const val FILE_TYPE_VTT = 10
        const val FILE_EXTENSION_MP4: String = "mp4"
        const val CDN_TYPE_LOCAL = 0
        const val CDN_TYPE_IRANCELL = 1

        @JvmField
        val CREATOR: Parcelable.Creator<QualitiesItem> = Creator()
    }
}
