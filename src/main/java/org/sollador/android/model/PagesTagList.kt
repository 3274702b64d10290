/*
 * Groups three lists of PagesTagItem under the same JSON keys that PageTagsModel uses, and carries
 * them across Parcels. writeToParcel emits the feed, download and search lists in that order, and
 * createFromParcel reads them back in the same order, passing each item to PagesTagItem's own
 * parcel format. Changing the order or layout on only one side misaligns every later read.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PagesTagList(
        @SerializedName("gishe") var feedTagList: ArrayList<PagesTagItem>?,
        @SerializedName("download") var downloadTagList: ArrayList<PagesTagItem>?,
        @SerializedName("search") var searchTagList: ArrayList<PagesTagItem>?
) : Parcelable {

    enum class EnumPagesTabType constructor(val tabType: Int) {
        TAB_TYPE_USER_SPECIAL_CONTENT(16),
        TAB_TYPE_OTHER(0);

        companion object {
            /**
             * Returns true only when some entry's tabType equals value, so 16 and 0 match and 3
             * does not.
             */
            fun isValueIn(value: Int): Boolean {
                val entry = values().find { it.tabType == value }
                return (entry != null)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PagesTagList> {
        override fun createFromParcel(parcel: Parcel): PagesTagList {
            return PagesTagList(
                    parcel.readInt().takeIf { it != 0 }?.let {
                        ArrayList<PagesTagItem>().apply {
                            for (i in 0 until parcel.readInt())
                                add(PagesTagItem.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        ArrayList<PagesTagItem>().apply {
                            for (i in 0 until parcel.readInt())
                                add(PagesTagItem.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        ArrayList<PagesTagItem>().apply {
                            for (i in 0 until parcel.readInt())
                                add(PagesTagItem.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<PagesTagList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each list is written as a presence flag, its size and then its items
        val feedTagList = feedTagList
        if (feedTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count must come before the items, since the reader uses it to know how many
            // PagesTagItem records to consume before the next list's flag.
            out.writeInt(feedTagList.size)
            feedTagList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        val downloadTagList = downloadTagList
        if (downloadTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(downloadTagList.size)
            downloadTagList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        val searchTagList = searchTagList
        if (searchTagList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(searchTagList.size)
            searchTagList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }


}
