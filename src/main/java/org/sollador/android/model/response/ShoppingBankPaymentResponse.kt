/*
 * Holds a bank payment reply from JSON, made up of a payment URL, an id and a token. It writes
 * these to an Android Parcel and reads them back in the same fixed order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ShoppingBankPaymentResponse(
        @SerializedName("PaymentUrl") val paymentUrl: String? = null,
        @SerializedName("PaymentId") val paymentId: Int? = null,
        @SerializedName("SkuToken") var skuToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentUrl)
        // The id gets a 0/1 presence flag before its value because writeInt cannot take null. The
        // two strings need no flag.
        if (paymentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentId)
        }
        parcel.writeString(skuToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingBankPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): ShoppingBankPaymentResponse {
            return ShoppingBankPaymentResponse(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShoppingBankPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
