/*
 * Wraps a single device identifier, sent to Gson under the key DeviceID and also passable as a
 * Parcelable. writeToParcel writes only that string, and CREATOR reads it back with readString, so
 * a null id survives the round trip as null.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegisterGCMRequest constructor(
    @SerializedName("DeviceID") val deviceId: String? = null
) : Parcelable {


    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        writeString(deviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterGCMRequest> =
            object : Parcelable.Creator<RegisterGCMRequest> {
                override fun createFromParcel(parcel: Parcel): RegisterGCMRequest =
                    RegisterGCMRequest(
                        deviceId = parcel.readString()
                    )

                override fun newArray(size: Int): Array<RegisterGCMRequest?> = arrayOfNulls(size)
            }
    }
}
