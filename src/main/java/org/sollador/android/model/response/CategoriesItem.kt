/*
 * Carries one category from the JSON and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree field by field. Each nullable Int goes as a
 * 0/1 flag and then the value, while strings are written directly because Parcel stores null
 * strings itself. The framework rebuilds an instance through CREATOR, which calls the Parcel
 * constructor.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoriesItem(
    @SerializedName("ZoneId")
    val zoneId:  Int? = null,

    @SerializedName("Priority")
    val priority:  Int? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("CategoryID")
    val id: Int? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("ParentID")
    val parentID: Int? = null,

    @SerializedName("DefaultImage")
    val defaultImage: String? = null
): Parcelable {
    // Nullable numbers are stored as a presence flag (0/1) followed by the value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order zoneId, priority, title, id, image, parentID, defaultImage is the format
     * itself; reordering or adding a field here without the same change in the constructor shifts
     * every later read. For example, zoneId=5 and priority=null write 1, 5, 0 and then title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (zoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zoneId)
        }
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(title)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        if (parentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentID)
        }
        parcel.writeString(defaultImage)
    }

    /**
     * Zero declares that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesItem {
            return CategoriesItem(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<CategoriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
