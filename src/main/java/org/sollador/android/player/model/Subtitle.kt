/*
 * Describes one subtitle track with selected and enabled flags and copies it through an Android
 * Parcel; the companion object itself serves as CREATOR.
 */
package org.sollador.android.player.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Subtitle(
    var name: String = "",
    var path: String? = null,
    var uri: Uri? = null,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = false

) : Parcelable {
    private constructor(parcel: Parcel) : this() {
        // The !! throws if the parcel holds a null string, but writeToParcel never writes a null
        // name.
        name = parcel.readString()!!
        path = parcel.readString()
        uri = parcel.readParcelable(Subtitle::class.java.classLoader)
        isSelected = parcel.readInt() != 0
        // Two int flags follow the Uri in the order writeToParcel emits them: selected, then
        // enabled.
        isEnabled = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
        out.writeParcelable(uri, flags)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Subtitle> {
        override fun createFromParcel(parcel: Parcel): Subtitle {
            return Subtitle(parcel)
        }

        override fun newArray(size: Int): Array<Subtitle?> {
            return arrayOfNulls(size)
        }
    }
}
