/*
 * Holds four nullable Boolean flags parsed by Gson from the JSON keys mci, mtn, rightel and
 * common; it is not Parcelable.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class InternetTrafficCDNResponse(
    @SerializedName("mci")
    val mci: Boolean? = null,
    @SerializedName("mtn")
    val mtn: Boolean? = null,
    @SerializedName("rightel")
    val rightel: Boolean? = null,
    @SerializedName("common")
    val common: Boolean? = null
)
