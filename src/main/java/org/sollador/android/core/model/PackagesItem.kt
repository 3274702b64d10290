/*
 * Carries one package record that Gson fills from JSON, taking its name from either a "Name" or a
 * "PackageName" key, and moves it between Android components as a Parcelable. writeToParcel and
 * the parcel constructor share one field order, so a change to either must be made to both. User
 * also embeds this same layout inside its own parcel.
 */
package org.sollador.android.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagesItem(

    @SerializedName("Id") var id: Int? = null,
    @SerializedName("PackageId") var packageId: Int? = null,
    @SerializedName(value = "Name",
        alternate = arrayOf("PackageName")) var name: String? = null,
    @SerializedName("Sku")var sku : String?= null,
    @SerializedName("SkuToken")var skuToken : String?= null,
    @SerializedName("RemainingTime") var remainingTime: Int? = null,
    @SerializedName("Price") var price: Int? = null

) : Parcelable {
    /**
     * Each nullable Int is preceded by a presence flag. A 0 means null and nothing more is read,
     * while a 1 is followed by the value, so a price of 500 arrives as 1 then 500.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (id == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(id!!)
            }

            if (packageId == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(packageId!!)
            }
            // Strings need no separate flag because Parcel.writeString records null itself and
            // readString gives it back.
            this?.writeString(name)
            this?.writeString(sku)
            this?.writeString(skuToken)
            if (remainingTime == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(remainingTime!!)
            }
            // price is written last, so the constructor must read it last.
            if (price == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(price!!)

            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it. User also calls
     * createFromParcel directly for each non-null element of its packages list.
     */
    companion object CREATOR : Parcelable.Creator<PackagesItem> {
        override fun createFromParcel(parcel: Parcel): PackagesItem {
            return PackagesItem(parcel)
        }

        override fun newArray(size: Int): Array<PackagesItem?> {
            return arrayOfNulls(size)
        }
    }
}
