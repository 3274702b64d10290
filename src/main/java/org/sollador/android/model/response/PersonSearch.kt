/*
 * Holds one person search hit decoded by Gson and makes it Parcelable. The parcel holds avatarUrl,
 * englishName, the id as a presence marker plus value, then persianName, and createFromParcel
 * reads them back in that same order.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PersonSearch(

		@field:SerializedName("AvatarUrl")
		var avatarUrl: String? = null,

		@field:SerializedName("EnglishName")
		var englishName: String? = null,

		@field:SerializedName("Id")
		var id: Int? = null,

		@field:SerializedName("PersianName")
		var persianName: String? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(avatarUrl)
		parcel.writeString(englishName)
		// A null id writes only 0; a present id writes 1 and then the value.
		val id = this.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(persianName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PersonSearch> {
		override fun createFromParcel(parcel: Parcel): PersonSearch {
			return PersonSearch(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<PersonSearch?> {
			return arrayOfNulls(size)
		}
	}
}
