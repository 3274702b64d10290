/*
 * Wraps the optional template id from the "TemplateId" JSON key and makes it Parcelable, encoding
 * null as a single 0 flag and a value as flag 1 followed by the int.
 */
package org.sollador.android.model.response.appMessage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdditionalData(
    @SerializedName("TemplateId")
    val templateId: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData {
            return AdditionalData(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Must stay in step with the private constructor, which reads the flag before deciding whether
     * to read the id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templateId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
