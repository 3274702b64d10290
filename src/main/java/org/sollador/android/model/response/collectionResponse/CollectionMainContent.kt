/*
 * Holds a list of content collections, one main content item and a total page count, parsed from
 * JSON and made Parcelable by nesting the parcel formats of ContentCollection and MainContent.
 * writeToParcel and the Parcel constructor visit the three fields in the same order, each behind a
 * 0/1 flag. Each nested creator must therefore read back exactly what its own writeToParcel
 * produced.
 */
package org.sollador.android.model.response.collectionResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CollectionMainContent(
    @SerializedName("Collection")
    val getContentList: List<ContentCollection>? = null,
    @SerializedName("MainContent")
    val mainContent: MainContent? = null,
    @SerializedName("TotalPages")
    val totalPages: Long? = null
): Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count written right after the flag says how many ContentCollection records
            // follow.
            val size = parcel.readInt()
            val list = ArrayList<ContentCollection>(size)
            for (index in 0 until size) {
                // Each call reads one record's fields in turn and leaves the parcel at the start
                // of the next record.
                list.add(ContentCollection.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else MainContent.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (getContentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements. Two items write 1, 2, then both records, while
            // an empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(getContentList.size)
            for (collection in getContentList) {
                collection.writeToParcel(parcel, flags)
            }
        }
        if (mainContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mainContent.writeToParcel(parcel, flags)
        }
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalPages)
        }
    }

    companion object CREATOR : Parcelable.Creator<CollectionMainContent> {
        override fun createFromParcel(parcel: Parcel): CollectionMainContent {
            return CollectionMainContent(parcel)
        }

        override fun newArray(size: Int): Array<CollectionMainContent?> {
            return arrayOfNulls(size)
        }
    }
}
