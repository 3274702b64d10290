/*
 * Holds a type, URL and optional share flag that Gson reads from JSON, and flattens them into a
 * Parcel so Android can pass them between components. writeToParcel and CREATOR must handle the
 * fields in the same order: type, url, then shareLink.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClubModel(
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("share_link") val shareLink: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(url)
            // A 0 marks a null shareLink; otherwise a 1 is followed by the value
            if (shareLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (shareLink) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubModel> = object : Parcelable.Creator<ClubModel> {
            // The first int is the null marker, and a second int is read only when that marker is
            // nonzero; any nonzero value in the second int gives true.
            override fun createFromParcel(source: Parcel): ClubModel = ClubModel(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
            override fun newArray(size: Int): Array<ClubModel?> = arrayOfNulls(size)
        }
    }
}
