/*
 * Holds the reply carrying a status, a list of invited customers, summary info, a status message
 * and an invite code model; Gson fills the fields by the JSON keys in SerializedName. The class is
 * also Parcelable, so it can pass between Android components. writeToParcel and the Parcel
 * constructor must match field by field and in the same order. Each nullable object gets an int
 * flag first, 0 for null and 1 for present. CREATOR rebuilds instances by calling that
 * constructor.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GetInfoByCustomerIdResponse(

    @field:SerializedName("Status")
    val status: Int? = null,

    @field:SerializedName("InvitedCustomerModelList")
    val invitedCustomerModelList: List<InvitedCustomerModelListItem?>? = null,

    @field:SerializedName("SummaryInfo")
    val summaryInfo: SummaryInfo? = null,

    @field:SerializedName("StatusMessage")
    val statusMessage: String? = null,

    @field:SerializedName("inviteCodeModel")
    val inviteCodeModel: InviteCodeModel? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: status, list, summary, message, invite code model.
     * Moving one read shifts every read after it, so both sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // A leading 0 means the whole list was null, which is not the same as an empty list
            // (flag 1, size 0).
            if (it == 0) {
                null
            } else {
                // For example, the list [a, null] is read as flag 1 and size 2, then flag 1 and
                // a's fields, then flag 0. That gives a null element, so null entries keep their
                // positions.
                ArrayList<InvitedCustomerModelListItem?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readInt()
                                .let { i -> if (i == 0) null else InvitedCustomerModelListItem.CREATOR.createFromParcel(parcel) }
                        )
                    }
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else SummaryInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<InviteCodeModel>().createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The presence flag goes before the value, so a status of 0 is not mistaken for null.
            status?.let { writeInt(1).run { writeInt(it) } } ?: writeInt(0)
            invitedCustomerModelList?.let { list ->
                writeInt(1).run {
                    // The size must come before the elements, because the reader uses it as its
                    // repeat count.
                    writeInt(list.size)
                    list.forEach { item ->
                        item?.let { writeInt(1).run { it.writeToParcel(out, flags) } } ?: writeInt(0)
                    }
                }
            } ?: writeInt(0)
            summaryInfo?.let { writeInt(1).run { it.writeToParcel(out, flags) } } ?: writeInt(0)
            // No flag is written here: writeString records null itself, and readString gives it
            // back.
            writeString(statusMessage)
            inviteCodeModel?.let { writeInt(1).run { it.writeToParcel(out, flags) } } ?: writeInt(0)
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GetInfoByCustomerIdResponse> {
        override fun createFromParcel(parcel: Parcel): GetInfoByCustomerIdResponse {
            return GetInfoByCustomerIdResponse(parcel)
        }

        /**
         * Android fills this null array with instances made by createFromParcel.
         */
        override fun newArray(size: Int): Array<GetInfoByCustomerIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
