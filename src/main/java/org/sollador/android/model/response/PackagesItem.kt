/*
 * Carries one purchasable package decoded by Gson and lets it travel between Android components as
 * a Parcelable. Every nullable number or flag is flattened to a presence marker followed by its
 * value. createFromParcel reads the fields back in exactly the order writeToParcel wrote them, so
 * the two methods must change together.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagesItem(

        @field:SerializedName("Type")
        val type: Int? = null,

        @field:SerializedName("Price")
        val price: Int? = null,

        @field:SerializedName("Title")
        val title: String? = null,

        @field:SerializedName("PreviuselyPurchased")
        val previuselyPurchased: Boolean? = null,

        @field:SerializedName("Id")
        val id: Int? = null,

        @field:SerializedName("PreviouslyAddedToOrder")
        val previouslyAddedToOrder: Boolean? = null
): Parcelable {

        /**
         * Field order here is the wire format: type, price, title, previuselyPurchased, id,
         * previouslyAddedToOrder. For type=null and price=5 the parcel starts 0, 1, 5, with no
         * value slot after the 0 marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                val type = this.type
                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(type)
                }
                val price = this.price
                if (price == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(price)
                }
                // Strings need no marker because Parcel.writeString records null itself.
                parcel.writeString(title)
                val previuselyPurchased = this.previuselyPurchased
                if (previuselyPurchased == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Booleans go out as 1 or 0 after the presence marker, so false is written
                        // as 1, 0 and null as a lone 0.
                        parcel.writeInt(if (previuselyPurchased) 1 else 0)
                }
                val id = this.id
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                val previouslyAddedToOrder = this.previouslyAddedToOrder
                if (previouslyAddedToOrder == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (previouslyAddedToOrder) 1 else 0)
                }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PackagesItem> {
                override fun createFromParcel(parcel: Parcel): PackagesItem {
                        // Each nullable slot reads the marker first and only reads a value when
                        // the marker is non-zero; a boolean value is true for any non-zero int.
                        return PackagesItem(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
                }

                /**
                 * The framework uses this to build typed arrays when parcelling lists of items.
                 */
                override fun newArray(size: Int): Array<PackagesItem?> {
                        return arrayOfNulls(size)
                }
        }
}
