/*
 * Models a message button decoded by Gson, with an id, an info string and a title. Only the
 * nullable id is parcelled with a presence flag; the two strings go straight through writeString.
 * AppMessageDetail writes it inline and reads it through CREATOR.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Info") val info: String? = null,
    @SerializedName("Title") val title: String? = null
) : Parcelable {
    companion object {
        const val INFO_PACKAGE_ID: String = "PackageId"
        const val INFO_DISCOUNT_CODE: String = "DiscountCode"

        @JvmField
        val CREATOR: Parcelable.Creator<Button> = Creator()
    }

    class Creator : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel) = Button(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Layout: flag, optional id, info, title. It must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            writeString(info)
            writeString(title)
        }
    }
}
