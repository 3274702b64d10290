/*
 * Holds contact details plus device and app details, which Gson serializes under capitalized JSON
 * keys and Android passes between components through a Parcel. Device fields default to Build
 * values read when the object is constructed. The version fields default to fixed literals.
 * writeToParcel and CREATOR.createFromParcel use the same field order, six strings and one int, so
 * the two must change together for a parcel to round-trip.
 */
package org.sollador.android.model.request

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AppLogModel(
    @SerializedName("PhoneNo") val phoneNo: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("DeviceName") val deviceName: String = Build.MODEL,
    @SerializedName("VersionName") val versionName: String = "300.3.19",
    @SerializedName("VersionCode") val versionCode: Int = 549,
    @SerializedName("DeviceModel") val deviceModel: String? = Build.DEVICE,
    @SerializedName("OsVersion") val osVersion: String = Build.VERSION.RELEASE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(phoneNo)
        out.writeString(email)
        out.writeString(deviceName)
        out.writeString(versionName)
        out.writeInt(versionCode)
        out.writeString(deviceModel)
        out.writeString(osVersion)
    }

    companion object CREATOR : Parcelable.Creator<AppLogModel> {
        override fun createFromParcel(parcel: Parcel): AppLogModel {
            // deviceName, versionName and osVersion are non-null, so a null read for any of them
            // throws here. phoneNo, email and deviceModel accept null.
            return AppLogModel(
                phoneNo = parcel.readString(),
                email = parcel.readString(),
                deviceName = parcel.readString()!!,
                versionName = parcel.readString()!!,
                versionCode = parcel.readInt(),
                deviceModel = parcel.readString(),
                osVersion = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppLogModel?> {
            return arrayOfNulls(size)
        }
    }
}
