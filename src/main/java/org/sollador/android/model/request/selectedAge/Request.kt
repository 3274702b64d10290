/*
 * Age range ID and first name sent inside a ConfirmAgeRequest body.
 */
package org.sollador.android.model.request.selectedAge

import com.google.gson.annotations.SerializedName

data class Request(

	@SerializedName("AgeRangeId")
	val ageRangeId: Int? = null,

	@SerializedName("FirstName")
	val firstName: String? = null
)
