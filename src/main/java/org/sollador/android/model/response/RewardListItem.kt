/*
 * Carries one reward between the server's JSON and Android parcels. Gson fills the annotated
 * fields, and value turns the price into display text. writeToParcel and the CREATOR companion
 * turn the item into a parcel and back. The private writeInt helper writes each nullable Int, so
 * both sides agree field by field.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import app.recycler.binding.ViewTypeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A reward of the club's reward list. price is what the reward costs in points; itemViewType 1 is
 * the header row the award list puts in front. Each nullable value is parceled as a 0/1 presence
 * flag followed by the value; createFromParcel reads in the same order.
 */
data class RewardListItem(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Price") val price: Int? = null,
    @SerializedName("TypeTitle") val typeTitle: String? = null,
    @SerializedName("OperatorTitle") val operatorTitle: String? = null,
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("ImagePathArray") val imagePathArray: List<String>? = null,
    @SerializedName("Volume") val volume: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("CanSelect") val canSelect: Boolean? = null,
    @Expose override val itemViewType: Int = 0
) : Parcelable, ViewTypeProvider {

    /**
     * The points the reward needs, as text; a null price reads "0".
     */
    val value: String
        get() = (price ?: 0).toString()

    /**
     * The order here must match createFromParcel exactly, because a parcel carries no field names:
     * moving or skipping one write shifts every later read. For example, a null id writes only 0,
     * while an id of 7 writes 1 and then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeInt(parcel, id)
        parcel.writeString(name)
        writeInt(parcel, price)
        parcel.writeString(typeTitle)
        parcel.writeString(operatorTitle)
        parcel.writeString(imagePath)
        // The list gets its own flag, so null and an empty list stay distinct after a round trip.
        if (imagePathArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeStringList(imagePathArray)
        }
        parcel.writeString(volume)
        writeInt(parcel, duration)
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        // createFromParcel rebuilds it with != 0.
        if (canSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canSelect) 1 else 0)
        }
        // itemViewType is never null, so it is written bare with no flag, and it is read back
        // last.
        parcel.writeInt(itemViewType)
    }

    /**
     * Writes 0 for null, or 1 followed by the value, so a null Int takes one slot and a present
     * one takes two.
     */
    private fun writeInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR is exposed as the static CREATOR field that the platform looks up
     * to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<RewardListItem> {
        override fun createFromParcel(parcel: Parcel): RewardListItem {
            return RewardListItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readInt(),
                typeTitle = parcel.readString(),
                operatorTitle = parcel.readString(),
                imagePath = parcel.readString(),
                imagePathArray = if (parcel.readInt() == 0) null else parcel.createStringArrayList(),
                volume = parcel.readString(),
                duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                canSelect = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                itemViewType = parcel.readInt()
            )
        }

        /**
         * Returns an array whose slots all start null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<RewardListItem?> {
            return arrayOfNulls(size)
        }
    }
}
