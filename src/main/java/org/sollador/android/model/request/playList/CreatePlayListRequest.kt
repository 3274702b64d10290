/*
 * Playlist create request holding a title, a description, an optional priority, a privacy flag
 * sent as IsPrivate, and an optional ID. It is Parcelable, with the layout title, description,
 * priority flag and value, locked as 0 or 1, then ID flag and value. The Parcel constructor reads
 * in exactly that order, so changing one side means changing the other.
 */
package org.sollador.android.model.request.playList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreatePlayListRequest(

		@SerializedName("Title")
		val title: String? = null,

		@SerializedName("Description")
		val description: String? = null,

		@SerializedName("Priority")
		val priority: Int? = null,

		@SerializedName("IsPrivate")
		val locked: Boolean = true,

		@SerializedName("Id")
		val id: Int? = null

) : Parcelable {
	constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			if (source.readInt() == 0) null else source.readInt(),
			source.readInt() != 0,
			if (source.readInt() == 0) null else source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(description)
		if (priority == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(priority)
		}
		// locked defaults to true, so a request built without it is sent as private; here it is
		// written as an Int, 1 or 0.
		writeInt((if (locked) 1 else 0))
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CreatePlayListRequest> = object : Parcelable.Creator<CreatePlayListRequest> {
			override fun createFromParcel(source: Parcel): CreatePlayListRequest = CreatePlayListRequest(source)
			override fun newArray(size: Int): Array<CreatePlayListRequest?> = arrayOfNulls(size)
		}
	}
}
