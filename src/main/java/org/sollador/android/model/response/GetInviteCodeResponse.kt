/*
 * Holds the invite code reply (status, code and message), filled by Gson from the JSON keys and
 * made Parcelable. Only status gets a 0/1 presence flag before its value. The two strings go
 * straight through writeString, which keeps null on its own. The constructor reads the fields in
 * the same order writeToParcel writes them.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetInviteCodeResponse(

    @field:SerializedName("Status")
    val status: Int? = null,

    @field:SerializedName("Code")
    val code: String? = null,

    @field:SerializedName("StatusMessage")
    val statusMessage: String? = null
) : Parcelable {
    /**
     * The order must stay status, code, message to match writeToParcel. For example, status 5 with
     * code "x" writes 1, 5, then "x", then the message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            status?.let { writeInt(1).run { writeInt(it) } } ?: writeInt(0)
            writeString(code)
            writeString(statusMessage)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetInviteCodeResponse> {
        override fun createFromParcel(parcel: Parcel): GetInviteCodeResponse {
            return GetInviteCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetInviteCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
