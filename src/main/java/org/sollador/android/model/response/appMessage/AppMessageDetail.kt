/*
 * Holds one app message decoded by Gson from capitalised JSON keys, and parcels it so it can pass
 * between Android components. writeToParcel writes the fields in declaration order. Nested Button,
 * Category, AdditionalData and Type objects are written by their own writeToParcel.
 * Creator.createFromParcel reads everything back in the same order, using each nested type's
 * CREATOR. Every non-string field carries a leading presence int, while strings rely on Parcel's
 * own null encoding.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a JSON object missing a key leaves that property null
 * rather than failing.
 */
data class AppMessageDetail(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Body") val body: String? = null,
    @SerializedName("Button") val button: Button? = null,
    @SerializedName("Category") val category: Category? = null,
    @SerializedName("AdditionalData") val additionalData: AdditionalData? = null,
    @SerializedName("CreateDate") val createDate: Long? = null,
    @SerializedName("ExpireAfterSeen") val expireAfterSeen: Long? = null,
    @SerializedName("Image1") val image1: String? = null,
    @SerializedName("Image2") val image2: String? = null,
    @SerializedName("IsRead") val IsRead: Boolean? = null,
    @SerializedName("IsSeen") val IsSeen: Boolean? = null,
    @SerializedName("ReadDate") val readDate: Long? = null,
    @SerializedName("SeenDate") val seenDate: Long? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Type") val type: Type? = null
) : Parcelable {
    companion object {
        const val TEMPLATE_ID_WITH_TIMER: Int = 0
        const val TEMPLATE_ID_WITHOUT_TIMER: Int = 1

        const val ACTION_PAYMENT: Int = 1
        const val ACTION_CONTENT: Int = 2
        const val ACTION_CATEGORY: Int = 3
        const val ACTION_DISCOUNT_CODE: Int = 4
        const val ACTION_INFO: Int = 5

        @JvmField
        val CREATOR: Parcelable.Creator<AppMessageDetail> = Creator()
    }

    /**
     * Reads must follow exactly the order and flag layout of writeToParcel. One extra or missing
     * read shifts every later value and corrupts the rest of the object.
     */
    class Creator : Parcelable.Creator<AppMessageDetail> {
        // Each nullable field is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = AppMessageDetail(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { Button.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { Category.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { AdditionalData.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { Type.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<AppMessageDetail?> = arrayOfNulls(size)
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Example: id = 7 writes 1 then 7, and id = null writes only 0. IsRead = false writes 1 then
     * 0, which createFromParcel turns back into false through 0 != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            writeString(body)
            // Nested objects are written inline, so their internal field order is part of this
            // parcel's layout and must match their CREATOR.
            if (button == null) writeInt(0) else { writeInt(1); button.writeToParcel(this, flags) }
            if (category == null) writeInt(0) else { writeInt(1); category.writeToParcel(this, flags) }
            if (additionalData == null) writeInt(0) else { writeInt(1); additionalData.writeToParcel(this, flags) }
            if (createDate == null) writeInt(0) else { writeInt(1); writeLong(createDate) }
            if (expireAfterSeen == null) writeInt(0) else { writeInt(1); writeLong(expireAfterSeen) }
            // writeString encodes null on its own and readString returns it, so strings need no
            // presence flag.
            writeString(image1)
            writeString(image2)
            if (IsRead == null) writeInt(0) else { writeInt(1); writeInt(if (IsRead) 1 else 0) }
            if (IsSeen == null) writeInt(0) else { writeInt(1); writeInt(if (IsSeen) 1 else 0) }
            if (readDate == null) writeInt(0) else { writeInt(1); writeLong(readDate) }
            if (seenDate == null) writeInt(0) else { writeInt(1); writeLong(seenDate) }
            writeString(title)
            if (type == null) writeInt(0) else { writeInt(1); type.writeToParcel(this, flags) }
        }
    }
}
