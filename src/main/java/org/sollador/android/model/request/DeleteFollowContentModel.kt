/*
 * Identifies an entity by id and type, which Gson serializes as EntityId and EntityType and
 * Android passes through a Parcel. Each nullable Int is written as a presence flag, followed by
 * the value only when the value is present.
 */
package org.sollador.android.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DeleteFollowContentModel(
    @SerializedName("EntityId") val id: Int? = null,
    @SerializedName("EntityType") val entityType: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Example: id 5 with entityType null writes 1, 5, 0. createFromParcel reads each flag
        // before its value, so it must follow this exact order.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (entityType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(entityType)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteFollowContentModel> {
        override fun createFromParcel(parcel: Parcel): DeleteFollowContentModel {
            return DeleteFollowContentModel(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DeleteFollowContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
