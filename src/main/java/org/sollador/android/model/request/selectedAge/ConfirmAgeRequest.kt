/*
 * Wraps the age-selection Request under the JSON key "request".
 */
package org.sollador.android.model.request.selectedAge

import com.google.gson.annotations.SerializedName

data class ConfirmAgeRequest(

	@SerializedName("request")
	val request: Request? = null
)
