/*
 * Represents one tab entry that is read from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: name, then id, then type, with each nullable int stored as a flag and
 * a value.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PagesTagItem(
        @SerializedName("tabName") var tabName: String?, // تیتر
        @SerializedName("tabId") var tabTagId: Int?,
        @SerializedName("tabType") var tabType: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PagesTagItem> {
        override fun createFromParcel(parcel: Parcel): PagesTagItem {
            return PagesTagItem(
                    tabName = parcel.readString(),
                    tabTagId = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    tabType = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<PagesTagItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tabName)
        // nullable ints are written as a presence flag followed by the value
        val tabTagId = tabTagId
        if (tabTagId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tabTagId)
        }
        val tabType = tabType
        if (tabType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tabType)
        }
    }
}
