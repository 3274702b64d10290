/*
 * Holds a person record parsed by Gson from JSON, including a list of Content items and dates
 * stored as Long seconds, and makes it Parcelable so Android components can pass it along. The
 * birth-date helpers convert seconds into a Calendar and format it in English or Persian,
 * returning an empty string when the date is missing. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order, with a 0/1 flag written before each nullable number,
 * boolean or list.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.sollador.android.model.response.content.Content

data class GetPersonResponse(
		@SerializedName("PersianName")
		val persianName: String? = null,
		@SerializedName("AvatarUrl")
		val avatarUrl: String? = null,
		@SerializedName("Contents")
		val contents: ArrayList<Content>? = null,
		@SerializedName("TotalPages")
		val totalPages: Long? = null,
		@SerializedName("Id")
		val id: Int? = null,
		@SerializedName("NickName")
		val nickName: String? = null,
		@SerializedName("LikeCount")
		val likeCount: Int? = null,
		@SerializedName("FollowStatus")
		val followStatus: Boolean? = null,
		@SerializedName("Nationality")
		val nationality: String? = null,
		@SerializedName("DeathDate")
		val deathDate: Long? = null,
		@SerializedName("EnglishName")
		val englishName: String? = null,
		@SerializedName("BirthDate")
		val birthDate: Long? = null,
		@SerializedName("OtherInfo")
		val otherInfo: String? = null,
) : Parcelable {
	/**
	 * Reads birthDate as seconds since the epoch and returns a Calendar in the device's default
	 * time zone; null and 0 both give null, so a real epoch date can't be shown.
	 */
	private fun birthDateCal(): Calendar? {
		var result: Calendar? = null
		val mBirthDate: Long? = birthDate
		
		if (mBirthDate != null && mBirthDate != 0L) {
			val cal = Calendar.getInstance()
			// Converts seconds to milliseconds: 86400 becomes 86,400,000 ms, one day after the
			// epoch.
			cal.timeInMillis = mBirthDate * 1000
			result = cal
		}
		
		return result
	}
	
	/**
	 * Uses the standalone full month name, so 86400 seconds in a UTC zone gives "January 2,1970";
	 * returns an empty string when there is no date.
	 */
	fun getBirthDateEn(): String {
		var result = ""
		val mBirthDateCal: Calendar? = birthDateCal()
		if (mBirthDateCal != null) {
			val sdf = SimpleDateFormat("LLLL d,yyyy", Locale("en"))
			result = sdf.format(mBirthDateCal.time)
		}
		
		return result
	}
	
	fun getBirthDateFa(): String {
		var result = ""
		val mBirthDateCal: Calendar? = birthDateCal()
		if (mBirthDateCal != null) {
			// Puts the year first, then the full month name and the day, as the "fa" locale
			// renders them; returns an empty string when there is no date.
			val sdf = SimpleDateFormat("yyyy LLLL d", Locale("fa"))
			result = sdf.format(mBirthDateCal.time)
		}
		
		return result
	}
	
	/**
	 * Before each nullable number, boolean or list, writes a flag Int (0 for null, 1 for present).
	 * createFromParcel reads these back in exactly this order, so adding or reordering a field
	 * means changing both methods.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(persianName)
		parcel.writeString(avatarUrl)
		if (contents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Writes the size before the items so the reader knows how many readParcelable calls
			// to make.
			parcel.writeInt(contents.size)
			contents.forEach { parcel.writeParcelable(it, flags) }
		}
		if (totalPages == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(totalPages)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(nickName)
		if (likeCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(likeCount)
		}
		if (followStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Stores the boolean as 1 or 0 after the presence flag.
			parcel.writeInt(if (followStatus) 1 else 0)
		}
		parcel.writeString(nationality)
		if (deathDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(deathDate)
		}
		parcel.writeString(englishName)
		if (birthDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(birthDate)
		}
		parcel.writeString(otherInfo)
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * Android looks up a static field named CREATOR, and naming the companion this way supplies
	 * it.
	 */
	companion object CREATOR : Parcelable.Creator<GetPersonResponse> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): GetPersonResponse {
			return GetPersonResponse(
				parcel.readString(),
				parcel.readString(),
				
				if (parcel.readInt() != 0) {
					val size = parcel.readInt()
					val data = ArrayList<Content?>(size)
					for (i in 0 until size) {
						// Uses this class's class loader to resolve the Content class.
						data.add(parcel.readParcelable(GetPersonResponse::class.java.classLoader))
					}
					// No element check is made, which is why UNCHECKED_CAST is suppressed above.
					data as ArrayList<Content>
				} else {
					null
				},
				if (parcel.readInt() != 0) {
					parcel.readLong()
				} else {
					null
				},
				if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				},
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readInt()
				} else {
					null
				},
				if (parcel.readInt() != 0) {
					parcel.readInt() != 0
				} else {
					null
				},
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readLong()
				} else {
					null
				},
				parcel.readString(),
				if (parcel.readInt() != 0) {
					parcel.readLong()
				} else {
					null
				},
				parcel.readString())
		}
		
		override fun newArray(size: Int): Array<GetPersonResponse?> {
			return arrayOfNulls(size)
		}
	}
}
