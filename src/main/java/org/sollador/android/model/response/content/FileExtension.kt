/*
 * Gson-mapped title/id pair that can also travel through an Android Parcel. writeToParcel and
 * Creator must agree on one layout: the title string, a 0/1 presence flag, and then the id only
 * when it is non-null.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FileExtension(

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("ID")
    val id: Int? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(if (id == null) 0 else 1)
        id?.let { out.writeInt(it) }
    }

    class Creator : Parcelable.Creator<FileExtension> {
        /**
         * Reads in write order, and the flag readInt runs first, so a 0 yields a null id without
         * consuming another int.
         */
        override fun createFromParcel(parcel: Parcel) =
            FileExtension(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<FileExtension?>(size)
    }

    companion object {
        const val REGULAR_TYPE = 2
        const val HLS_TYPE = 1
        const val SUBTITLE_TYPE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<FileExtension> = Creator()
    }

}
