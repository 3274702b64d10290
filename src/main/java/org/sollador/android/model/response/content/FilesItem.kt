/*
 * Gson-mapped record of one file entry (path, size, counts, duration, thumbnail, timing list, CDN
 * code) that is also Parcelable. writeToParcel emits fields in declaration order, putting a 0/1
 * presence flag before each nullable number, and Creator.createFromParcel reads them back in
 * exactly that sequence. Nested TimesItem entries are written inline and rebuilt through
 * TimesItem.CREATOR, so this layout depends on TimesItem's own parcel format.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FilesItem(

    @SerializedName("Path")
    val path: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("UniqueId")
    val uniqueId: Int? = null,

    @SerializedName("Type")
    val type: Int? = null,

    @SerializedName("Quality")
    var quality: Int? = null,

    @SerializedName("Size")
    val size: Long? = null,

    @SerializedName("FileExtension")
    val fileExtension: String? = null,

    @SerializedName("ViewCount")
    val viewCount: Int? = null,

    @SerializedName("Duration")
    val duration: Int? = null,

    @SerializedName("Thumbnail")
    val thumbnail: String? = null,

    @SerializedName("Times")
    val times: List<TimesItem>? = null,

    @SerializedName("CdnType")
    val cdnType: Int? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(description)
        // A set value writes 1 and then the value, and a null writes 0 alone; uniqueId 42 writes
        // 1, 42, and null writes just 0.
        out.writeInt(if (uniqueId == null) 0 else 1)
        uniqueId?.let { out.writeInt(it) }
        out.writeInt(if (type == null) 0 else 1)
        type?.let { out.writeInt(it) }
        // Copies the mutable property once, so the flag and the written value come from the same
        // read.
        val quality = quality
        out.writeInt(if (quality == null) 0 else 1)
        quality?.let { out.writeInt(it) }
        out.writeInt(if (size == null) 0 else 1)
        size?.let { out.writeLong(it) }
        out.writeString(fileExtension)
        out.writeInt(if (viewCount == null) 0 else 1)
        viewCount?.let { out.writeInt(it) }
        out.writeInt(if (duration == null) 0 else 1)
        duration?.let { out.writeInt(it) }
        out.writeString(thumbnail)
        // List layout is a flag, the element count, then each item's fields back to back; two
        // items write 1, 2, item A's fields, item B's fields.
        out.writeInt(if (times == null) 0 else 1)
        times?.let {
            out.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (cdnType == null) 0 else 1)
        cdnType?.let { out.writeInt(it) }
    }

    class Creator : Parcelable.Creator<FilesItem> {
        override fun createFromParcel(parcel: Parcel): FilesItem {
            // Argument order must match writeToParcel exactly. Kotlin evaluates arguments left to
            // right, so each flag readInt runs just before the value it guards.
            return FilesItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<TimesItem>(count).apply {
                        // Reads exactly count items, each consuming its own fields in place; a
                        // count of 0 gives an empty, non-null list.
                        repeat(count) {
                            add(TimesItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val CDN_TYPE_LOCAL = 0
        const val CDN_TYPE_IRANCELL = 1

        @JvmField
        val CREATOR: Parcelable.Creator<FilesItem> = Creator()
    }
}
