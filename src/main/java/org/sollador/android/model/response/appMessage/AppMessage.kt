/*
 * Models an in-app message parsed by Gson, with nested category, type and additional-data objects,
 * and carries it between Android components as a Parcelable. The companion doubles as the
 * Parcelable creator and holds the numeric category codes (promotion, message) and type codes
 * (dialogue, notification). writeToParcel and the private parcel constructor follow one fixed
 * field order and prefix most nullable fields with a 0/1 presence flag. Any added or reordered
 * field must therefore be changed in both places.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppMessage(

    @SerializedName("Category")
    val category: Category? = null,
    @SerializedName("AdditionalData")
    val additionalData: AdditionalData? = null,
    @SerializedName("CreateDate")
    val createDate: Int? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("IsRead")
    var IsRead: Boolean? = null,
    @SerializedName("IsSeen")
    val IsSeen: Boolean? = null,
    @SerializedName("ReadDate")
    val readDate: Int? = null,
    @SerializedName("SeenDate")
    val seenDate: Int? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Type")
    val type: Type? = null,
    @SerializedName("Image1")
    val image1: String? = null,
    @SerializedName("Image2")
    val image2: String? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AppMessage> {
        const val CATEGORY_PROMOTION = 1
        const val CATEGORY_MESSAGE = 2

        const val TYPE_DIALOGUE = 1
        const val TYPE_NOTIFICATION = 2
        override fun createFromParcel(parcel: Parcel): AppMessage {
            return AppMessage(parcel)
        }

        override fun newArray(size: Int): Array<AppMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Booleans travel as a presence flag plus an int, and any nonzero value reads back as true.
     * The three strings (title, image1, image2) carry no flag because readString returns null for
     * a null written by writeString. The nested objects are read through their own creators only
     * after a flag of 1.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdditionalData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (category == null) writeInt(0) else {
                writeInt(1)
                category.writeToParcel(this, flags)
            }
            if (additionalData == null) writeInt(0) else {
                writeInt(1)
                additionalData.writeToParcel(this, flags)
            }
            if (createDate == null) writeInt(0) else {
                writeInt(1)
                writeInt(createDate)
            }
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeInt(id)
            }
            // IsRead is a var, so it is read with !! rather than smart-cast after the null check;
            // a false value writes flag 1 then 0.
            if (IsRead == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (IsRead!!) 1 else 0)
            }
            if (IsSeen == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (IsSeen!!) 1 else 0)
            }
            if (readDate == null) writeInt(0) else {
                writeInt(1)
                writeInt(readDate)
            }
            if (seenDate == null) writeInt(0) else {
                writeInt(1)
                writeInt(seenDate)
            }
            // title sits between seenDate and type here, matching the constructor's argument
            // order.
            writeString(title)
            if (type == null) writeInt(0) else {
                writeInt(1)
                type.writeToParcel(this, flags)
            }
            writeString(image1)
            writeString(image2)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
