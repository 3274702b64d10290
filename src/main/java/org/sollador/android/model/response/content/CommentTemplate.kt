/*
 * Describes a comment template from JSON: body, ID, title, type ID and type title, plus a
 * selectedTemplate value with no JSON key. All six fields, selectedTemplate included, are written
 * and read back in one shared order. Ints use a presence flag and strings are written directly.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentTemplate(

    @field:SerializedName("Body")
    val body: String? = null,

    @field:SerializedName("Id")
    val id: Int? = null,

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("TypeId")
    val typeId: Int? = null,

    @field:SerializedName("TypeTitle")
    val typeTitle: String? = null,

    @Expose
    val selectedTemplate: Int? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order on the wire: body, id, title, typeId, typeTitle, then selectedTemplate;
     * createFromParcel reads them in the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(title)
        if (typeId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(typeId)
        }
        out.writeString(typeTitle)
        // selectedTemplate has no SerializedName, yet it is parceled like the other Ints, so it
        // survives a parcel round trip.
        if (selectedTemplate == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(selectedTemplate)
        }
    }

    class Creator : Parcelable.Creator<CommentTemplate> {
        override fun createFromParcel(parcel: Parcel): CommentTemplate {
            val body = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val typeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val typeTitle = parcel.readString()
            val selectedTemplate = if (parcel.readInt() == 0) null else parcel.readInt()
            return CommentTemplate(body, id, title, typeId, typeTitle, selectedTemplate)
        }

        override fun newArray(size: Int): Array<CommentTemplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Declared as const val, so these values are compile-time constants and are inlined
         * wherever they are used.
         */
        const val AGREE = 1
        const val DISAGREE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<CommentTemplate> = Creator()
    }
}
