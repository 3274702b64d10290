/*
 * Wraps one BannerV3 read from the JSON field "banner". It parcels that banner as a presence flag
 * followed by the banner's own data.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.sollador.android.model.response.banner.BannerV3

/**
 * As a data class it also gets equals, hashCode and copy, all based on banner.
 */
data class SingleBannerResponse(
        @SerializedName("banner") val banner: BannerV3? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleBannerResponse> {
        override fun createFromParcel(parcel: Parcel): SingleBannerResponse {
            // The flag is read first, and only a nonzero flag lets BannerV3's creator consume the
            // data that follows.
            return SingleBannerResponse(
                    if (parcel.readInt() != 0) BannerV3.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SingleBannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
