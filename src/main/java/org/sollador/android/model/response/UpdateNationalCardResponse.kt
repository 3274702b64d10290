/*
 * Wraps a single optional URL string from a JSON response and parcels it with one writeString and
 * readString pair, which carries null as well.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the key exactly as written in the annotation, not the property name. A response
 * must use that spelling for the field to be filled.
 */
data class UpdateNationalCardResponse(
    @SerializedName("NatioalCardUrl")
    val nationalCardUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nationalCardUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateNationalCardResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateNationalCardResponse {
            return UpdateNationalCardResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateNationalCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
