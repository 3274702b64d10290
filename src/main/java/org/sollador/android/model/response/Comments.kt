package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One of the customer's own comments (UserActCommentsResponse). The user-activity screen shows
 * email and overwrites it with the admin's reply once that is loaded. id is parceled as a 0/1
 * presence flag followed by the value.
 */
data class Comments(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Comment")
    val comment: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(email)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comments> = object : Parcelable.Creator<Comments> {
            override fun createFromParcel(parcel: Parcel) = Comments(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Comments>(size)
        }
    }
}
