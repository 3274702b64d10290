/*
 * Holds a customer's account status as Gson parses it from JSON, each property bound to the key in
 * its SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName
import org.sollador.android.core.model.PackagesItem

/**
 * Absent keys give null rather than an empty value, so callers must tell "no packages" (null)
 * apart from an empty list.
 */
data class CustomerStatus(@SerializedName("ChargingEngineSettingsId")
                          val chargingEngineSettingsId: Int? = null,
                          @SerializedName("OriginalChargingEngineSettingsId")
                          val originalChargingEngineSettingsId: Int? = null,

                          @SerializedName("IsVerified")
                          val IsVerified: Boolean? = null,

                          @SerializedName("UsedFreePackageBefore")
                          val usedFreePackageBefore: Boolean? = null,
                          @SerializedName("UsedGiftCodeBefore")
                          val usedGiftCodeBefore: Boolean? = null,
                          @SerializedName("VerifiedDate")
                          val verifiedDate: Int? = null,
                          @SerializedName("FirstName")
                          val firstName: String? = null,
                          @SerializedName("Packages")
                          val packages: List<PackagesItem>? = null)
