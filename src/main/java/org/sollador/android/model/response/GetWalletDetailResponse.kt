/*
 * Wraps a wallet model and its page count, parsed by Gson from the keys TotalPage and WalletModel,
 * and sends them between components through a Parcel. Both fields are nullable, so each is written
 * after an int flag, 0 for null and 1 for present. The creator reads the flags and values back in
 * the same order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetWalletDetailResponse (
    @SerializedName("TotalPage")
    val totalPages: Int? = null,
    @SerializedName("WalletModel")
    val walletModel: WalletModel? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }

        if (walletModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The wallet model is written inline without a class header, so the matching read must
            // go through WalletModel.createFromParcel.
            walletModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetWalletDetailResponse> {
        override fun createFromParcel(parcel: Parcel): GetWalletDetailResponse {

            val totalPagesIsNull = parcel.readInt()
            val totalPages =
                if (totalPagesIsNull == 0) null else parcel.readInt()
            val walletModelIsNull = parcel.readInt()
            val walletModel =
                if (walletModelIsNull == 0) null else WalletModel.createFromParcel(parcel)

            return GetWalletDetailResponse(
                totalPages = totalPages,
                walletModel = walletModel
            )
        }

        override fun newArray(size: Int): Array<GetWalletDetailResponse?> {
            return arrayOfNulls(size)
        }
    }


}
