/*
 * Gson model of an age-range reply carrying a status, a message and result items, and not
 * Parcelable.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class GetAgeRange(

    @SerializedName("Message") val message: String? = null,
    @SerializedName("Result") val result: List<AgeRangItem>? = null,
    @SerializedName("Status") val status: Int? = null

)
