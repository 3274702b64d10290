package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of GetInfoByCustomerIdResponse.invitedCustomerModelList. No field of it is read
 * anywhere, so it holds none and nothing is written to the parcel.
 */
class InvitedCustomerModelListItem : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitedCustomerModelListItem> =
            object : Parcelable.Creator<InvitedCustomerModelListItem> {
                override fun createFromParcel(parcel: Parcel) = InvitedCustomerModelListItem()

                override fun newArray(size: Int) = arrayOfNulls<InvitedCustomerModelListItem>(size)
            }
    }
}
