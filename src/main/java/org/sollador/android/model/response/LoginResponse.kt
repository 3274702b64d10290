/*
 * Holds the login reply as Gson reads it: operator type, charging settings ids, order id and
 * prior-use flags.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so missing keys keep them; orderId becomes 0 when absent, null
 * only when JSON sends null.
 */
class LoginResponse(
	@SerializedName("OperatorType")
	val operator: Int = 0,

	@SerializedName("ChargingEngineSettingsId")
	val chargingEngineSettingsId: Int = 0,

	@SerializedName("OriginalChargingEngineSettingsId")
	val originalChargingEngineSettingsId: Int = 0,

	@SerializedName("OrderId")
	val orderId: Int? = 0,

	@SerializedName("UsedFreePackageBefore")
	val usedFreePackageBefore: Boolean = false,

	@SerializedName("UsedGiftCodeBefore")
	val usedGiftCodeBefore: Boolean = false
)
