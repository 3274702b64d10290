/*
 * Holds one page's data as Gson parses it from JSON, mapping each key named in a SerializedName
 * annotation to a property. Every property is nullable and defaults to null, so any key absent
 * from the JSON stays null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class GetPageResponse(
		@SerializedName("Type")
		var type: Int? = null,
		@SerializedName("ThumbnailImageUrl")
		var thumbnailImageUrl: String? = null,
		@SerializedName("LargeImageUrl")
		var largeImageUrl: String? = null,
		@SerializedName("Title")
		var title: String? = null,
		@SerializedName("Summary")
		var summary: String? = null,
		@SerializedName("AssetDomain")
		var assetDomain: String? = null,
		@SerializedName("UpTitle")
		var upTitle: String? = null,
		@SerializedName("Body")
		var body: String? = null,
		@SerializedName("SubTitle")
		var subTitle: String? = null)
