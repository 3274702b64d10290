/*
 * Holds like and dislike totals from JSON; absent keys stay null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class LikeResponse(

	@field:SerializedName("TotalDisLike")
	val totalDisLike: Int? = null,

	@field:SerializedName("TotalLike")
	val totalLike: Int? = null
)
