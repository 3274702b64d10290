/*
 * One age range option from the server, with AgeFrom and AgeTo bounds, an icon string, an ID and a
 * name.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class AgeRangItem(

	@SerializedName("AgeFrom")
	val ageFrom: Int? = null,

	@SerializedName("AgeTo")
	val ageTo: Int? = null,

	@SerializedName("Icon")
	val icon: String? = null,

	@SerializedName("Id")
	val id: Int? = null,

	@SerializedName("Name")
	val name: String? = null
)
