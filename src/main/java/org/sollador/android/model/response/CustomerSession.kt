/*
 * Holds how many devices a customer may use and the list of their sessions, parsed from JSON and
 * sent through a Parcel. writeToParcel and CREATOR share one layout: a 0/1 flag before each
 * nullable field, and for the list a count followed by each item's own fields.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @property numberOfDeviceCanUse Int?
 * @property sessionsList List<CustomerSessionsItem?>?
 */
data class CustomerSession(
    @SerializedName("NumberOfDeviceCanUse")
    val numberOfDeviceCanUse: Int? = null,
    @SerializedName("CustomerSessions")
    val sessionsList: List<CustomerSessionsItem?>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (numberOfDeviceCanUse == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(numberOfDeviceCanUse)
        }
        if (sessionsList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(sessionsList.size)
            // Items are written inline without a class name, so the reader must call
            // CustomerSessionsItem.CREATOR directly; every entry must be non-null, since !! throws
            // on a null one.
            sessionsList.forEach { it!!.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSession?> =
            object : Parcelable.Creator<CustomerSession?> {
                override fun createFromParcel(parcel: Parcel) = CustomerSession(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else run {
                        val array = parcel.readInt()
                        ArrayList<CustomerSessionsItem?>(array).apply {
                            // Each call consumes exactly one item's fields, so the count read
                            // above must match the number of items written.
                            repeat(array) {
                                add(
                                    CustomerSessionsItem.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomerSession?>(size)
            }
    }
}
