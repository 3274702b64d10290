/*
 * Models one entry that links a customer playlist to a customer with a priority, parsed by Gson
 * and passed between Android components as a Parcelable. Each of the five nullable Int fields is
 * written as a 0/1 presence flag, followed by the value when present. createFromParcel reads them
 * back in the same order, so adding or reordering a field means changing both methods together.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.sollador.android.model.response.content.Content

data class PlayListDetailItem(
    @Transient @SerializedName("Id") val itemId: Int? = null,
    @SerializedName("CustomerPlayListId") val customerPlayListId: Int? = null,
    @Transient @SerializedName("Id") val id: Int? = null,
    @SerializedName(
        value = "CustomerId",
        alternate = ["CustomerID"]
    ) val customerId: Int? = null,
    @SerializedName("Priority") val priority: Int? = null
) : Content(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: itemId = 7 writes 1 then 7, while itemId = null writes only 0, so the reader
        // must check the flag before it reads a value.
        if (itemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(itemId)
        }
        if (customerPlayListId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(customerPlayListId)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (customerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(customerId)
        }
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlayListDetailItem> {
        override fun createFromParcel(parcel: Parcel): PlayListDetailItem {
            val itemId: Int?
            if (parcel.readInt() == 0) {
                itemId = null
            } else {
                itemId = parcel.readInt()
            }
            val customerPlayListId: Int?
            if (parcel.readInt() == 0) {
                customerPlayListId = null
            } else {
                customerPlayListId = parcel.readInt()
            }
            val id: Int?
            if (parcel.readInt() == 0) {
                id = null
            } else {
                id = parcel.readInt()
            }
            val customerID: Int?
            if (parcel.readInt() == 0) {
                customerID = null
            } else {
                customerID = parcel.readInt()
            }
            val priority: Int?
            if (parcel.readInt() == 0) {
                priority = null
            } else {
                priority = parcel.readInt()
            }
            return PlayListDetailItem(
                itemId,
                customerPlayListId,
                id,
                customerID,
                priority
            )
        }

        override fun newArray(size: Int): Array<PlayListDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
