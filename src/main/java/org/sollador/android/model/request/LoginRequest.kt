/*
 * Carries login details that Gson serializes under the capitalized keys in the annotations, and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and CREATOR reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both sides together. Nullable strings go straight through
 * writeString, the Boolean is written as an int, and the optional nested AppLogModel is preceded
 * by a presence flag.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LoginRequest constructor(
    @SerializedName("Username") var username: String? = null,
    @SerializedName("SourceChannel") val sourceChannel: String? = null,
    @SerializedName("FriendInviteCode") val friendInviteCode: String? = null,
    @SerializedName("FreePackage") var freePackage: Boolean = false,
    @SerializedName("GiftCode") var giftCode: String? = null,
    @SerializedName("SourcePlatform") val sourcePlatform: String = "android",
    @SerializedName("SourcePlatformVersion") val sourcePlatformVersion: String = "300.3.19",
    @SerializedName("Type") var type: Int = 1,
    @SerializedName("SourcePlatformAgentType") val sourcePlatformAgentType: String = "android",
    @SerializedName("Password") val password: String? = null,
    @SerializedName("AppLog") var appLog: AppLogModel? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) = with(parcel) {
        writeString(username)
        writeString(sourceChannel)
        writeString(friendInviteCode)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (freePackage) 1 else 0)
        writeString(giftCode)
        writeString(sourcePlatform)
        writeString(sourcePlatformVersion)
        writeInt(type)
        writeString(sourcePlatformAgentType)
        writeString(password)
        // Writes a 1 flag followed by the nested model, or a lone 0 when appLog is null. This
        // tells createFromParcel whether an AppLogModel follows.
        appLog?.let {
            writeInt(1)
            it.writeToParcel(parcel, flag)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginRequest> = object : Parcelable.Creator<LoginRequest> {
            // Reads in exactly the write order. The three platform strings are forced non-null
            // with !!, so a parcel holding null in any of those slots throws NullPointerException
            // here.
            override fun createFromParcel(parcel: Parcel): LoginRequest = with(parcel) {
                return LoginRequest(
                    username = readString(),
                    sourceChannel = readString(),
                    friendInviteCode = readString(),
                    freePackage = readInt() != 0,
                    giftCode = readString(),
                    sourcePlatform = readString()!!,
                    sourcePlatformVersion = readString()!!,
                    type = readInt(),
                    sourcePlatformAgentType = readString()!!,
                    password = readString(),
                    appLog = if (readInt() == 0) null else AppLogModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LoginRequest?> = arrayOfNulls(size)
        }
    }
}
