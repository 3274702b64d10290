/*
 * List item carrying an ad title and a view type for the recycler binding. It is Parcelable, with
 * adTitle written before itemViewType.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import app.recycler.binding.ViewTypeProvider

data class AdCollection(

	val adTitle: String? = null,

	override val itemViewType: Int = -1

) : Parcelable, ViewTypeProvider {

	/**
	 * Reads adTitle then itemViewType, matching writeToParcel; built directly without a value,
	 * itemViewType defaults to -1.
	 */
	constructor(source: Parcel) : this(
			source.readString(),
			source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(adTitle)
		writeInt(itemViewType)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AdCollection> = object : Parcelable.Creator<AdCollection> {
			override fun createFromParcel(source: Parcel): AdCollection = AdCollection(source)
			override fun newArray(size: Int): Array<AdCollection?> = arrayOfNulls(size)
		}
	}
}
