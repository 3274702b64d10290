/*
 * Carries a follow request's entity id and type, serialized by Gson under EntityId and EntityType
 * and writable to an Android Parcel. writeToParcel and CREATOR must keep the same order: for each
 * field, a presence flag, then the value only when it is non-null.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FollowContentModel(
    @SerializedName("EntityId")
    val entityId: Int? = null,
    @SerializedName("EntityType")
    val entityType: Int? = null
): Parcelable {
    /**
     * Numeric codes exposed through value; the model itself stores entityType as a plain Int, not
     * as this enum.
     */
    enum class FollowEntityType(val value: Int) {
        FILM_AND_SERIES(1),
        ACTORS(2),
        CUSTOMERS(3),
        PLAY_LIST(4)
    }

    override fun describeContents(): Int {
        return  0
    }

    /**
     * Example: entityId 5 with a null entityType writes the ints 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (entityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityId)
        }
        if (entityType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityType)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowContentModel> {
            override fun createFromParcel(parcel: Parcel): FollowContentModel {
                // Each nullable value is preceded by a presence flag (0 = null)
                return FollowContentModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<FollowContentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
