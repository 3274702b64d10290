/*
 * Carries one page of a customer's favorites, the Content items plus a total page count, read from
 * JSON by Gson and passed between Android components as a Parcelable. Each nullable field is
 * written as a 0/1 presence flag followed by its value, and CREATOR reads them back in the same
 * order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.sollador.android.model.response.content.Content

/**
 * @property getCustomerFavorites ArrayList<Content?>?
 * @property totalPages Long?
 */
class CustomerFavoritesResponse(
    @SerializedName("GetCustomerFavorites")
    val getCustomerFavorites: ArrayList<Content?>? = null,
    @SerializedName("TotalPages")
    val totalPages: Long? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A list of two items with totalPages 5 is written as 1, 2, item, item, then 1, 5L; a null
        // list is written as a single 0.
        if (getCustomerFavorites == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(getCustomerFavorites.size)
            getCustomerFavorites.forEach { out.writeParcelable(it, flags) }
        }
        if (totalPages == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(totalPages)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFavoritesResponse?> =
            object : Parcelable.Creator<CustomerFavoritesResponse?> {
                override fun createFromParcel(parcel: Parcel) = CustomerFavoritesResponse(
                    if (parcel.readInt() == 0) null else run {
                        val array = parcel.readInt()
                        ArrayList<Content?>(array).apply {
                            repeat(array) {
                                // Each readParcelable pairs with one writeParcelable from
                                // writeToParcel, and the class loader is what lets the stored
                                // Content class be found.
                                add(
                                    parcel.readParcelable(CustomerFavoritesResponse::class.java.classLoader)
                                )
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomerFavoritesResponse?>(size)
            }
    }
}
