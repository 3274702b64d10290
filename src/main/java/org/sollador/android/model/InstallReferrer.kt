/*
 * Carries a user and a gift string, filled by Gson from the JSON keys "user" and "gift", and
 * passed between Android components as a Parcelable.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class InstallReferrer(
        @SerializedName("user")
        val user: String? = null,
        @SerializedName("gift")
        val gift: String? = null,
) : Parcelable {

    /**
     * The write order, user then gift, must match the reads in createFromParcel, because a Parcel
     * is read back strictly in sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(gift)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InstallReferrer> {
        override fun createFromParcel(parcel: Parcel): InstallReferrer {
            return InstallReferrer(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InstallReferrer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds a Parcelable's creator through a static CREATOR field, and JvmField
         * exposes this property as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstallReferrer> = Creator()
    }
}
