/*
 * Carries purchase details (order, token, payload, package, product, state, time) read from JSON,
 * each null when its key is missing.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from constructor properties only, so new fields must go there.
 */
@Parcelize
data class MarketIntentResponse(

	@field:SerializedName("orderId")
	val orderId: String? = null,

	@field:SerializedName("purchaseToken")
	val purchaseToken: String? = null,

	@field:SerializedName("developerPayload")
	val developerPayload: String? = null,

	@field:SerializedName("packageName")
	val packageName: String? = null,

	@field:SerializedName("productId")
	val productId: String? = null,

	@field:SerializedName("purchaseState")
	val purchaseState: Int? = null,

	@field:SerializedName("purchaseTime")
	val purchaseTime: Long? = null
) : Parcelable
