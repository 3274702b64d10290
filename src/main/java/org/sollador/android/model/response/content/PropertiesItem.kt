/*
 * Gson-mapped value/name pair whose integer id Gson fills from either the "PropertyId" or the "Id"
 * JSON key. It round-trips through a Parcel as the value string, a 0/1 presence flag, the id when
 * present, then the name.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PropertiesItem(

	@SerializedName("Value")
	val value: String? = null,

	@SerializedName(value = "PropertyId", alternate = ["Id"])
	val propertyId: Int? = null,
	@SerializedName("Name")
	val name: String? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(value)
		out.writeInt(if (propertyId == null) 0 else 1)
		propertyId?.let { out.writeInt(it) }
		out.writeString(name)
	}

	class Creator : Parcelable.Creator<PropertiesItem> {
		/**
		 * The declared return type is nullable, but this method always builds an object; the reads
		 * follow writeToParcel's order one by one.
		 */
		override fun createFromParcel(parcel: Parcel): PropertiesItem? {
			return PropertiesItem(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PropertiesItem?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PropertiesItem> = Creator()
	}
}
