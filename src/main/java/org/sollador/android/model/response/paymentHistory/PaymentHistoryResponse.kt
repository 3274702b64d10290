/*
 * Wraps one page of payment records with the total page count and carries it through an Android
 * Parcel. writeToParcel emits a list presence flag, the list size and each record inline, then a
 * flagged page count. CREATOR.createFromParcel reads back the same sequence in the same order.
 */
package org.sollador.android.model.response.paymentHistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PaymentHistoryResponse(
    @SerializedName("List") val list: ArrayList<PaymentHistory>? = null,
    @SerializedName("TotalPage") val totalPage: Int? = null
) : Parcelable {

    // The list is written as a 0/1 presence flag, its size and then each item
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (history in list) {
                // Items carry no separate flag, so the reader must call PaymentHistory.CREATOR
                // exactly size times to stay aligned with the rest of the parcel.
                history.writeToParcel(parcel, flags)
            }
        }
        if (totalPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentHistoryResponse {
            val list: ArrayList<PaymentHistory>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // An empty list written with size 0 comes back as an empty list, not null. Only a
                // 0 flag restores null.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(PaymentHistory.CREATOR.createFromParcel(parcel))
                }
            }
            val totalPage = if (parcel.readInt() != 0) parcel.readInt() else null
            return PaymentHistoryResponse(list, totalPage)
        }

        override fun newArray(size: Int): Array<PaymentHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
