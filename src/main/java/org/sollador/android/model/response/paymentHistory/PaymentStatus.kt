/*
 * Holds a payment status id and description parsed by Gson. PaymentHistory writes this layout
 * inline inside its own parcel and reads it back in place, so its field order must not drift.
 */
package org.sollador.android.model.response.paymentHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PaymentStatus(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Description") val description: String? = null
) : Parcelable {

    // The id is written as a 0/1 presence flag followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The description is written after the id with no flag, since writeString carries null
        // itself.
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            // Reads the id flag and value, then the description, matching writeToParcel.
            return PaymentStatus(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
