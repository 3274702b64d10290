/*
 * Describes one content entry in a customer playlist, with helpers that build landscape and
 * portrait image URLs from its content id, plus Parcelable support. Nullable Int fields go into
 * the Parcel as a 0/1 flag plus the value, the title goes through writeString, and colorId is
 * written as a plain Int. createFromParcel reads the same sequence, so both methods must change
 * together.
 */
package org.sollador.android.model.response.playList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlayListDetails(

    @SerializedName("Id") val id: Int? = null,
    @SerializedName("ContentId") val contentId: Int? = null,
    @SerializedName("ContentTitle") val contentTitle: String? = null,
    @SerializedName("CustomerPlayListId") val playListId: Int? = null,
    @SerializedName("Priority") val priority: Int? = null,
    @Expose var colorId: Int = 0

) : Parcelable {

    fun getLandscapeImage(): String {
        // The content id is joined into the path as text, so a null contentId puts the word null
        // into the URL instead of causing a failure.
        return "https://_image_cdn_url/image/_width/panel/" + contentId + "/landscape.jpg?updateTime"

    }

    fun getPortraitImage(): String {
        return "https://_image_cdn_url/image/_width/panel/" + contentId + "/portrait.jpg"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (contentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentId)
        }
        // writeString records null itself, so the title needs no separate presence flag, and
        // readString below returns null for it.
        out.writeString(contentTitle)
        if (playListId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(playListId)
        }
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        out.writeInt(colorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayListDetails> {
        override fun createFromParcel(parcel: Parcel): PlayListDetails {
            val id: Int?
            if (parcel.readInt() == 0) {
                id = null
            } else {
                id = parcel.readInt()
            }
            val contentId: Int?
            if (parcel.readInt() == 0) {
                contentId = null
            } else {
                contentId = parcel.readInt()
            }
            val contentTitle = parcel.readString()
            val playListId: Int?
            if (parcel.readInt() == 0) {
                playListId = null
            } else {
                playListId = parcel.readInt()
            }
            val priority: Int?
            if (parcel.readInt() == 0) {
                priority = null
            } else {
                priority = parcel.readInt()
            }
            val colorId = parcel.readInt()
            return PlayListDetails(
                id, contentId, contentTitle, playListId, priority, colorId
            )
        }

        override fun newArray(size: Int): Array<PlayListDetails?> {
            return arrayOfNulls(size)
        }

    }
}
