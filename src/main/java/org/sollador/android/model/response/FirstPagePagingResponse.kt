/*
 * Holds one page of contents plus the total page count, filled from JSON by Gson and sent between
 * Android components as a Parcelable. Writing and reading share a fixed layout. Each nullable
 * field is preceded by an int flag, 0 for null and 1 for present. The contents list is then
 * written as its size and each Content in turn. createFromParcel must consume values in exactly
 * the order writeToParcel produced them, or later fields are misread.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import org.sollador.android.model.response.content.Content

data class FirstPagePagingResponse(
        @SerializedName("Contents")
        val contents: ArrayList<Content>? = null,

        @SerializedName("TotalPage")
        val totalPage: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (contents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The reader relies on this count to know how many Content entries to read; three
            // items write 1, 3, then three parcelables.
            out.writeInt(contents.size)
            contents.forEach { out.writeParcelable(it, flags) }
        }
        if (totalPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalPage)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstPagePagingResponse> = object : Parcelable.Creator<FirstPagePagingResponse> {
            override fun newArray(size: Int): Array<FirstPagePagingResponse?> {
                return arrayOfNulls(size)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FirstPagePagingResponse {
                // A presence flag precedes the list size
                val contents = if (parcel.readInt() == 0) null else {
                    val contentsSize = parcel.readInt()
                    val contentsList = ArrayList<Content?>(contentsSize)
                    (0 until contentsSize).mapTo(contentsList) {
                        // Content is resolved through this class's class loader when read back.
                        @Suppress("DEPRECATION")
                        parcel.readParcelable<Content>(FirstPagePagingResponse::class.java.classLoader)
                    }
                    contentsList as ArrayList<Content>
                }
                // The totalPage flag sits after every list entry; a value of 8 arrives as 1 then
                // 8, and null as a single 0.
                val totalPage = if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                }
                return FirstPagePagingResponse(contents, totalPage)
            }
        }
    }
}
