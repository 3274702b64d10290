/*
 * Holds a customer's identity and bank details, filled by Gson from the JSON keys named in each
 * SerializedName, and lets the object pass between Android components as a Parcelable.
 * writeToParcel and createFromParcel handle the fields in one shared order, so the two must change
 * together. isEmptyInfo tells whether any identity or bank field arrived at all.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetCustomerIdentifyResponse
constructor(
    @SerializedName("CustomerId")
    val customerId: Int? = null,
    @SerializedName("BankName")
    val bankName: String? = null,
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerializedName("BankIBAN")
    val bankIBAN: String? = null,
    @SerializedName("BankCardNumber")
    val bankCardNumber: String? = null,
    @SerializedName("CustomerFullName")
    val customerFullName: String? = null,
    @SerializedName("NationalCode")
    val nationalCode: String? = null,
    @SerializedName("NationalCardUrl")
    val nationalCardUrl: String? = null,
    @SerializedName("IsApprove")
    val IsApprove: Boolean? = null,
    @SerializedName("CheckDateUnix")
    val checkDateUnix: String? = null,
    @SerializedName("RejectMessage")
    val rejectMessage: String? = null
) : Parcelable {

    // True only when all seven bank and identity fields are null; customerId, IsApprove,
    // checkDateUnix and rejectMessage are ignored, so a response carrying just an id and a reject
    // message still counts as empty.
    fun isEmptyInfo(): Boolean =
        bankName == null
                && bankAccountNumber == null
                && bankIBAN == null
                && bankCardNumber == null
                && customerFullName == null
                && nationalCode == null
                && nationalCardUrl == null

    // The write order here is the parcel layout that createFromParcel reads back, so adding,
    // removing or reordering a field needs the same change in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerId)
        }
        // writeString accepts null and readString returns it, so String fields need no presence
        // flag.
        parcel.writeString(bankName)
        parcel.writeString(bankAccountNumber)
        parcel.writeString(bankIBAN)
        parcel.writeString(bankCardNumber)
        parcel.writeString(customerFullName)
        parcel.writeString(nationalCode)
        parcel.writeString(nationalCardUrl)
        // The Boolean is stored as ints: false writes 1 then 0, true writes 1 then 1, and null
        // writes a single 0.
        if (IsApprove == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsApprove) 1 else 0)
        }
        parcel.writeString(checkDateUnix)
        parcel.writeString(rejectMessage)
    }

    // Zero because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The Android framework looks for a static field named CREATOR, and naming the companion
    // object CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<GetCustomerIdentifyResponse> {
        /**
         * Arguments are positional and must follow both the constructor order and the write order.
         * Each flagged read takes the flag first and reads the value only when the flag is
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): GetCustomerIdentifyResponse {
            return GetCustomerIdentifyResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Called when a Parcel holds an array of these objects, to allocate the typed array before
         * it is filled.
         */
        override fun newArray(size: Int): Array<GetCustomerIdentifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
