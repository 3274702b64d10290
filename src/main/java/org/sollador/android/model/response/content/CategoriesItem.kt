/*
 * Models one category entry from JSON: IDs, a priority, a title, an image and two optional flags.
 * It makes the entry parcelable. writeToParcel and Creator.createFromParcel share one field order.
 * Nullable values carry a presence flag so that null survives the round trip.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CategoriesItem(

    @field:SerializedName("CategoryID")
    val categoryId: Int? = null,

    @field:SerializedName("ParentID")
    val parentId: Int? = null,

    @field:SerializedName("ZoneID")
    val zoneId: Int? = null,

    @field:SerializedName("SectionPriority")
    val sectionPriority: Int? = null,

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("IsSelected")
    val IsSelected: Boolean? = null,

    @field:SerializedName("Image")
    val image: String? = null,

    @field:SerializedName("IsFollowed")
    val IsFollowed: Boolean? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order on the wire: categoryId, parentId, zoneId and sectionPriority, each as a flag plus
     * value, then title, IsSelected, image and IsFollowed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a categoryId of 7 writes 1 then 7, while a null categoryId writes only 0.
        if (categoryId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
        if (parentId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        if (zoneId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(zoneId)
        }
        if (sectionPriority == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(sectionPriority)
        }
        out.writeString(title)
        // The Boolean is stored as a flag plus 1 or 0, keeping null, false and true as three
        // separate states.
        if (IsSelected == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (IsSelected == true) 1 else 0)
        }
        out.writeString(image)
        if (IsFollowed == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (IsFollowed == true) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CategoriesItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesItem {
            // The reads mirror the writes one for one; a missed or extra readInt would shift every
            // later field.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val parentId = if (parcel.readInt() == 0) null else parcel.readInt()
            val zoneId = if (parcel.readInt() == 0) null else parcel.readInt()
            val sectionPriority = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val IsSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val image = parcel.readString()
            val IsFollowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The arguments are positional, so their order must match the constructor's parameter
            // order, not the parcel order.
            return CategoriesItem(
                categoryId,
                parentId,
                zoneId,
                sectionPriority,
                title,
                IsSelected,
                image,
                IsFollowed
            )
        }

        override fun newArray(size: Int): Array<CategoriesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesItem> = Creator()
    }
}
