/*
 * Holds an Id and Title that Gson fills from the "Id" and "Title" JSON keys, and moves them
 * through an Android Parcel. The nullable Id is written as a 0/1 presence flag followed by the
 * value only when present. Title follows as a plain string. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package org.sollador.android.model.response.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerAction(
        @SerializedName("Id")
        val Id: Int? = null,
        @SerializedName("Title")
        val Title: String? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the flag is read first, then the Id, then Title.
     * For example, Id 5 and Title "a" are read back from 1, 5, "a". A null Id is read back from 0,
     * "a", and no Id int is consumed.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        parcel.writeString(Title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PAYMENT = 1
        const val CONTENT = 2
        const val CATEGORY = 3
        const val DISCOUNT_CODE = 4
        const val EXTERNAL_ACTION = 5
        const val STORES_INTENT = 6
        const val SIMPLE_INTRO = 7
        const val CONTENT_NEW = 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerAction> {
            override fun createFromParcel(parcel: Parcel): BannerAction {
                return BannerAction(parcel)
            }

            override fun newArray(size: Int): Array<BannerAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
