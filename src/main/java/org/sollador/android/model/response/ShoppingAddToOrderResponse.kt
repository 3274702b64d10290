/*
 * Carries the result of adding items to an order, as Gson reads it from JSON, and flattens it into
 * an Android Parcel and back. A Parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Every nullable number or
 * object is preceded by an int flag, 0 for null and 1 for present. The string list and the status
 * message carry no flag because Parcel encodes their null itself. Lists of nested parcelables are
 * written as a flag, then the size, then a flag and the element's data for each element.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ShoppingAddToOrderResponse(
        @SerializedName("Contents") val contents: List<String?>? = null,
        @SerializedName("Packages") val packages: List<PackagesItem?>? = null,
        @SerializedName("TotalPrice") val totalPrice: Int? = null,
        @SerializedName("OrderId") val orderId: Int? = null,
        @SerializedName("StatusCode") val statusCode: Int? = null,
        @SerializedName("CreateDate") val createDate: Long? = null,
        @SerializedName("ItemRefrence") val itemRefrence: List<ItemRefrenceItem?>? = null,
        @SerializedName("StatusMessage") val statusMessage: String? = null,
        @SerializedName("Status") val status: Status? = null
) : Parcelable {

    /**
     * Fields are written in declaration order. Any reordering here must be mirrored in
     * createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList accepts a null list, so no presence flag is written before it.
        parcel.writeStringList(contents)
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, the list [item, null] writes 1, then 2, then 1 followed by the item's
            // data, then 0.
            parcel.writeInt(packages.size)
            packages.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPrice)
        }
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (createDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // createDate is a Long, so it uses writeLong and must be read back with readLong.
            parcel.writeLong(createDate)
        }
        if (itemRefrence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemRefrence.size)
            itemRefrence.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // writeString accepts null, so the status message needs no flag.
        parcel.writeString(statusMessage)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because the Parcelable contract looks up the creator
     * by that field name.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingAddToOrderResponse> {
        override fun createFromParcel(parcel: Parcel): ShoppingAddToOrderResponse {
            // Constructor arguments are evaluated left to right, so the parcel reads happen in the
            // same order as the writes in writeToParcel.
            return ShoppingAddToOrderResponse(
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) {
                        // The readInt in the range is the list size. Each element then reads its
                        // own presence flag, and only a nonzero flag lets PackagesItem's creator
                        // consume the element's data.
                        with(parcel) {
                            (0 until readInt()).map { if (readInt() != 0) PackagesItem.CREATOR.createFromParcel(parcel) else null }
                        }
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) {
                        // This mirrors the packages list: first the size, then a flag and the
                        // item's data for each element.
                        with(parcel) {
                            (0 until readInt()).map { if (readInt() != 0) ItemRefrenceItem.CREATOR.createFromParcel(parcel) else null }
                        }
                    } else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ShoppingAddToOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
