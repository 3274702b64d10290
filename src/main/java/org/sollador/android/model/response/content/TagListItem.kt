/*
 * Holds one tag entry from a JSON response and lets it be passed as a Parcelable. Strings are
 * written bare. Each nullable number or Boolean is written as a presence int followed by its
 * value. createFromParcel reads the constructor arguments in exactly the order writeToParcel
 * writes them.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TagListItem(
        @SerializedName("BackgroundImage") val backgroundImage: String? = null,
        @SerializedName("Description") val description: String? = null,
        @SerializedName("SectionPriority") val sectionPriority: Int? = null,
        @SerializedName("TagId") val tagId: Int? = null,
        @SerializedName("IsSelected") val IsSelected: Boolean? = null,
        @SerializedName("Image") val image: String? = null,
        @SerializedName("IsFollowed") val IsFollowed: Boolean? = null,
        @SerializedName("Name") val name: String? = null
) : Parcelable {

    /**
     * A companion object named CREATOR is visible from Java as a static field of that name, so
     * Android can find it without JvmField.
     */
    companion object CREATOR : Parcelable.Creator<TagListItem> {
        override fun createFromParcel(parcel: Parcel): TagListItem {
            // The arguments are read in constructor order, which must match the write order below;
            // reordering either side shifts every later read.
            return TagListItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(backgroundImage)
            writeString(description)
            sectionPriority?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            tagId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // A present flag is stored as 1 for true or 0 for false after its presence 1, so a
            // null flag takes one int and a set flag takes two.
            IsSelected?.let {
                writeInt(1)
                writeInt((if (IsSelected) 1 else 0))
            } ?: writeInt(0)
            writeString(image)
            IsFollowed?.let {
                writeInt(1)
                writeInt((if (IsFollowed) 1 else 0))
            } ?: writeInt(0)
            writeString(name)
        }
    }
}
