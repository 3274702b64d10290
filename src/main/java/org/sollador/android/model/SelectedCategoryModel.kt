/*
 * Carries a chosen category's id, list position, optional title and optional home mode through
 * Android parcels; writeToParcel and CREATOR.createFromParcel must write and read the fields in
 * the same order.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedCategoryModel(
    val categoryID: Int,
    val position: Int,
    val title: String? = null,
    val homeMode: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectedCategoryModel> {
        override fun createFromParcel(parcel: Parcel): SelectedCategoryModel {
            // homeMode is read as a flag int, then a value only when the flag is nonzero: ints 1
            // then 3 give homeMode 3, and a lone 0 gives null.
            return SelectedCategoryModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let { isNullCheck ->
                    if (isNullCheck == 0) null else parcel.readInt()
                })
        }

        override fun newArray(size: Int): Array<SelectedCategoryModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryID)
        parcel.writeInt(position)
        parcel.writeString(title)
        // Null is written as a single 0 with no value after it, matching the flag check in
        // createFromParcel.
        if (homeMode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(homeMode)
        }
    }
}
