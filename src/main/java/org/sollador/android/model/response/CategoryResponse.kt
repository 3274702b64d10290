/*
 * Wraps the category list that Gson reads from GetCategoryList and makes it parcelable.
 * writeToParcel writes a presence flag, then the count, then each CategoryListItem through that
 * item's own writeToParcel. The constructor reads them back in the same order through
 * CategoryListItem.CREATOR.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryResponse(

    @SerializedName("GetCategoryList")
    val categoryList: List<CategoryListItem>? = null
) : Parcelable {
    // The list is stored as a presence flag (0/1), its size and then each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<CategoryListItem>(size)
            var index = 0
            // Each createFromParcel call consumes one item's fields, so for size 2 the loop runs
            // twice and leaves the parcel positioned after the second item.
            while (index != size) {
                list.add(CategoryListItem.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a lone 0, while an empty list writes 1 and then 0, so the two
        // come back as different values.
        if (categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            for (item in categoryList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            return CategoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
