/*
 * Describes one group by id, type and title as parsed by Gson, and writes it to a Parcel so it can
 * move between Android components. Each of the two integers is preceded by an int flag, 0 for null
 * and 1 for present, because a Parcel int cannot hold null. The title goes through writeString,
 * which encodes null on its own.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GroupListItem(
    @SerializedName("GroupId")
    val groupId: Int? = null,
    @SerializedName("GroupType")
    val groupType: Int? = null,
    @SerializedName("GroupTitle")
    val groupTitle: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupId)
        }

        if (groupType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupType)
        }

        parcel.writeString(groupTitle)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupListItem> {
        /**
         * Reads in the order writeToParcel wrote: the id flag and value, the type flag and value,
         * then the title. Any mismatch shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): GroupListItem {
            val groupIdIsNull = parcel.readInt()
            val groupId =
                if (groupIdIsNull == 0) null else parcel.readInt()

            val groupTypeIsNull = parcel.readInt()
            val groupType =
                if (groupTypeIsNull == 0) null else parcel.readInt()

            val groupTitle = parcel.readString()

            return GroupListItem(
                groupId = groupId,
                groupType = groupType,
                groupTitle = groupTitle
            )
        }

        override fun newArray(size: Int): Array<GroupListItem?> {
            return arrayOfNulls(size)
        }
    }


}
