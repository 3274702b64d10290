/*
 * Describes one platform entry decoded by Gson and makes it Parcelable. writeToParcel emits
 * platformId as a presence marker plus value, then name and imageUrl, and createFromParcel reads
 * them back in the same order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlatformListItem(
    @SerializedName("PlatformId") val platformId: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The label is needed because inside dest.run, this is the Parcel, not the item.
            val platformId = this@PlatformListItem.platformId
            if (platformId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(platformId)
            }
            writeString(name)
            writeString(imageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlatformListItem> {
        override fun createFromParcel(parcel: Parcel): PlatformListItem {
            // For platformId=7 the parcel holds 1, 7, so the first read sees 1 and the second
            // returns 7; a lone 0 gives null.
            return PlatformListItem(if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PlatformListItem?> {
            return arrayOfNulls(size)
        }
    }
}
