/*
 * Holds a content selection (quality id, subtitle, episode, view id, download-all choice and
 * quality) as a Parcelable. Each nullable Int is stored as a presence flag followed by its value,
 * so the number of ints written varies with how many fields are null. writeToParcel's order must
 * match createFromParcel's reads exactly, or every later field is read from the wrong slot.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedContentModel(
    val selectedQualityId: Int? = null,
    val selectedSubtitle: Int? = null,
    val episodeNo: Int? = null,
    val viewId: Int,
    val shouldDownloadAllEpisode : Boolean,
    val selectedQuality : Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectedContentModel> {
        override fun createFromParcel(parcel: Parcel): SelectedContentModel {
            // Reads three flag-prefixed nullable Ints, then viewId, the boolean stored as an int,
            // and selectedQuality; for example, leading ints 0,1,5,0 give selectedQualityId null,
            // selectedSubtitle 5 and episodeNo null.
            return SelectedContentModel(
                selectedQualityId = parcel.readInt().let { isNullCheck ->
                    if (isNullCheck == 0) null else parcel.readInt()
                },
                selectedSubtitle = parcel.readInt().let { isNullCheck ->
                    if (isNullCheck == 0) null else parcel.readInt()
                },
                episodeNo = parcel.readInt().let { isNullCheck ->
                    if (isNullCheck == 0) null else parcel.readInt()
                },
                viewId = parcel.readInt(),
                shouldDownloadAllEpisode = parcel.readInt() != 0,
                selectedQuality = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectedContentModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null becomes a single 0, and non-null writes 1 followed by the value.
        if (selectedQualityId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(selectedQualityId)
        }

        if (selectedSubtitle == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(selectedSubtitle)
        }

        if (episodeNo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(episodeNo)
        }
        parcel.writeInt(viewId)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (shouldDownloadAllEpisode) 1 else 0)
        parcel.writeInt(selectedQuality)
    }
}
