/*
 * Wraps a Status code, a Message and a Content result in a parcelable envelope. status uses the
 * flag-then-value scheme and message is a plain string. result goes through writeParcelable, which
 * lets readParcelable rebuild it; a null result comes back as null.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CacheGenericResponse(

    @field:SerializedName("Status")
    val status: Int? = null,

    @field:SerializedName("Message")
    val message: String? = null,

    @field:SerializedName("Result")
    val result: Content? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(status)
        }
        out.writeString(message)
        // writeParcelable records the object's class along with its contents, so the reader needs
        // a class loader that can find Content.
        out.writeParcelable(result, flags)
    }

    class Creator : Parcelable.Creator<CacheGenericResponse> {
        override fun createFromParcel(parcel: Parcel): CacheGenericResponse {
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            // The class loader of this class is used to resolve Content when it is unparceled; it
            // must be able to load the same class that was written.
            val result = parcel.readParcelable<Content?>(CacheGenericResponse::class.java.classLoader)
            return CacheGenericResponse(status, message, result)
        }

        override fun newArray(size: Int): Array<CacheGenericResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CacheGenericResponse> = Creator()
    }
}
