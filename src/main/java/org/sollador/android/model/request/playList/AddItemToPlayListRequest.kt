/*
 * Request that links a content ID to a customer playlist ID with an optional priority. It is
 * serialized to JSON through the Gson names and can be passed between Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package org.sollador.android.model.request.playList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AddItemToPlayListRequest(

		@SerializedName("CustomerPlayListId")
		val id: String? = null,

		@SerializedName("ContentId")
		val contentId: String? = null,

	    @SerializedName("Priority")
	    val priority: Int? = null

) : Parcelable {
	constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			if (source.readInt() == 0) null else source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(id)
		writeString(contentId)
		// Nullable priority goes out as a presence flag first, so priority 5 writes 1 then 5, and
		// null writes a single 0.
		if (priority == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(priority)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AddItemToPlayListRequest> = object : Parcelable.Creator<AddItemToPlayListRequest> {
			override fun createFromParcel(source: Parcel): AddItemToPlayListRequest = AddItemToPlayListRequest(source)
			override fun newArray(size: Int): Array<AddItemToPlayListRequest?> = arrayOfNulls(size)
		}
	}
}
