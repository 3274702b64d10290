/*
 * Models a category, platform or group entry that several JSON shapes map onto. Gson accepts
 * alternate keys, so CategoryID may also come from PlatformId or GroupId, Title from Name or
 * GroupTitle, and Image from ImageUrl. writeToParcel and the Parcel constructor share one fixed
 * field order. Nullable Ints and Booleans each go as a 0/1 presence flag followed by the value,
 * and strings are written directly. The companion CREATOR rebuilds an instance from a parcel
 * through the Parcel constructor.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * IsSelected is the only var, so it is the one field that can change after parsing.
 */
class CategoryListItem(
    @SerializedName("ParentID")
    val parentID: Int? = null,

    @SerializedName(alternate = ["PlatformId", "GroupId"], value = "CategoryID")
    val categoryID: Int? = null,

    @SerializedName("ZoneID")
    val zoneID: Int? = null,

    @SerializedName(alternate = ["Name", "GroupTitle"], value = "Title")
    val title: String? = null,

    @SerializedName(alternate = ["ImageUrl"], value = "Image")
    val image: String? = null,

    @SerializedName("DefaultImage")
    val defaultImage: String? = null,

    @SerializedName("SectionPriority")
    val sectionPriority: Int? = null,

    @SerializedName("IsSelected")
    var IsSelected: Boolean? = null,

    @SerializedName("IsFollowed")
    val IsFollowed: Boolean? = null,

    @SerializedName("HasCopyRight")
    val hasCopyRight: Boolean? = null,

    @SerializedName("GroupType")
    val groupType: Int? = null
): Parcelable {
    // Nullable values are stored as a presence flag (0/1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The order is parentID, categoryID, zoneID, title, image, defaultImage, sectionPriority,
     * IsSelected, IsFollowed, hasCopyRight, groupType, and it must match the constructor exactly,
     * or every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (parentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentID)
        }
        if (categoryID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryID)
        }
        if (zoneID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zoneID)
        }
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(defaultImage)
        if (sectionPriority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionPriority)
        }
        // IsSelected is a var, so it is copied to a local first; Kotlin cannot smart-cast a
        // mutable property, because it could change between the null check and the use.
        val selected = IsSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as 1 or 0 and read back as readInt() != 0, so true gives the
            // pair 1, 1, false gives 1, 0 and null gives a lone 0.
            parcel.writeInt(if (selected) 1 else 0)
        }
        // IsFollowed and hasCopyRight are vals, so they smart-cast directly without a local copy.
        if (IsFollowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsFollowed) 1 else 0)
        }
        if (hasCopyRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCopyRight) 1 else 0)
        }
        if (groupType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryListItem> {
        override fun createFromParcel(parcel: Parcel): CategoryListItem {
            return CategoryListItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoryListItem?> {
            return arrayOfNulls(size)
        }
    }
}
