/*
 * Holds the ConfirmAge payload: whether the age range changed, its id, and a code expiry value.
 */
package org.sollador.android.model.response.confirmAge

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("AgeRangeIdChanged")
    val ageRangeIdChanged: Boolean? = null,
    @SerializedName("AgeRangeId")
    val ageRangeId: Int? = null,
    @SerializedName("ExpireChangeAgeRangeCodeDate")
    val expireChangeAgeRangeCodeDate: Int? = null
)
