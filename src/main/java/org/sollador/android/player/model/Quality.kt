/*
 * Describes one playback quality choice and copies it through an Android Parcel; nullable Int
 * fields are written with a presence flag so that null survives the round trip, and CREATOR reads
 * the fields in write order.
 */
package org.sollador.android.player.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Quality(
    var id: Int? = null,
    var title: String? = null,
    var bitrate: Int? = null,
    var path: String? = null,
    var uri: Uri? = null,
    var isSelected: Boolean = false,
    var height: Int = 0
) : Parcelable {

    enum class QualityItemType(val id: Int) { LOW(1), MEDIUM(2), GOOD(3),HIGH(4), AUTO(0) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag alone means null, and a 1 flag is followed by the value, so id 7 is written as
        // 1 then 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(title)
        if (bitrate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bitrate!!)
        }
        out.writeString(path)
        out.writeParcelable(uri, flags)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quality> = object : Parcelable.Creator<Quality> {
            override fun createFromParcel(parcelIn: Parcel): Quality {
                val mQuality = Quality()
                // Reads the flag first, and only a nonzero flag triggers a second readInt, which
                // keeps later fields aligned with the writer.
                mQuality.id = if (parcelIn.readInt() == 0)  null else parcelIn.readInt()
                mQuality.title = parcelIn.readString()
                mQuality.bitrate = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                mQuality.path = parcelIn.readString()
                // Uses this class's loader to rebuild the Uri written by writeParcelable above.
                mQuality.uri = parcelIn.readParcelable(Quality::class.java.classLoader)
                mQuality.isSelected = parcelIn.readInt() != 0
                mQuality.height = parcelIn.readInt()
                return mQuality
            }

            override fun newArray(size: Int): Array<Quality?> {
                return arrayOfNulls(size)
            }
        }
    }
}
