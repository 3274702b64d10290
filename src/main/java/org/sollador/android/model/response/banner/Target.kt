/*
 * Carries a banner target's Id and Title, read from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package org.sollador.android.model.response.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Target(
    @SerializedName("Id")
    val Id: Int? = null,
    @SerializedName("Title")
    val Title: String? = null
): Parcelable {
    // A leading 0/1 flag marks whether the nullable Id follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flag, then Id if present, then Title. For example, Id 5 gives 1, 5, Title, while
     * a null Id gives 0, Title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(Title)
    }

    companion object CREATOR : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target {
            return Target(parcel)
        }

        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }
}
