/*
 * Wraps the playlist item returned under the JSON key Model after a create call, so it can travel
 * through a Parcel. The writer puts a 0/1 presence flag first and the reader checks it, so the two
 * must keep the same order.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.sollador.android.model.response.content.Content

data class CreatePlayListResponse(
    @SerializedName("Model") val item: PlayListItem? = null
) : Content(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreatePlayListResponse> {
        override fun createFromParcel(parcel: Parcel): CreatePlayListResponse {
            val item: PlayListItem?
            if (parcel.readInt() == 0) {
                item = null
            } else {
                // Delegates to PlayListItem's creator, which must read exactly what
                // item.writeToParcel wrote above.
                item = PlayListItem.CREATOR.createFromParcel(parcel)
            }
            return CreatePlayListResponse(item)
        }

        override fun newArray(size: Int): Array<CreatePlayListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
