/*
 * Holds one selectable language entry and copies it through an Android Parcel, reading fields back
 * in the same order writeToParcel writes them.
 */
package org.sollador.android.player.model

import android.os.Parcel
import android.os.Parcelable

class Language(
    var id: String? = null,
    var name: String? = "default",
    var language: String? = "eng",
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Begins from the constructor defaults, then overwrites all four fields; reordering the reads
     * here or the writes below misaligns every later field.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        language = parcel.readString()
        isSelected = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(language)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                return Language(parcel)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }
}
