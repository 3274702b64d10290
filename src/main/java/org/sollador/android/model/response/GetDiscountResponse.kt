/*
 * Describes a package price offer with its duration, tax, discount and resulting new price, filled
 * by Gson and carried between Android components as a Parcelable. Every field except packageName
 * is a nullable Int stored as a flag plus a value, so writeToParcel and createFromParcel must stay
 * in the same order. The class is not a data class, so Kotlin generates no equals, copy or
 * toString for it.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetDiscountResponse
constructor(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("PackageTypeId")
    val packageTypeId: Int? = null,
    @SerializedName("PackageName")
    val packageName: String? = null,
    @SerializedName("Duration")
    val duration: Int? = null,
    @SerializedName("Price")
    val price: Int? = null,
    @SerializedName("TaxPercent")
    val taxPercent: Int? = null,
    @SerializedName("DiscountAmount")
    val discountAmount: Int? = null,
    @SerializedName("DiscountPercent")
    val discountPercent: Int? = null,
    @SerializedName("NewPrice")
    val newPrice: Int? = null
) : Parcelable {

    // Eight of the nine fields use the flag-and-value form. For example, price = 5000 writes 1
    // then 5000, while price = null writes only 0, so the parcel's length changes with how many
    // fields are null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (packageTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageTypeId)
        }
        // packageName sits between packageTypeId and duration, and the readString in
        // createFromParcel relies on that same position.
        parcel.writeString(packageName)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if (taxPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taxPercent)
        }
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountAmount)
        }
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent)
        }
        if (newPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newPrice)
        }
    }

    // Zero because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The framework finds this companion as the static CREATOR field when it rebuilds objects from
    // a Parcel.
    companion object CREATOR : Parcelable.Creator<GetDiscountResponse> {
        /**
         * Arguments follow constructor order: id, packageTypeId, packageName, duration, price,
         * taxPercent, discountAmount, discountPercent, newPrice. A zero flag yields null without
         * reading a value int, matching the writer, which skipped it.
         */
        override fun createFromParcel(parcel: Parcel): GetDiscountResponse {
            return GetDiscountResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Allocates the typed array the framework fills when it unparcels several offers.
         */
        override fun newArray(size: Int): Array<GetDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
