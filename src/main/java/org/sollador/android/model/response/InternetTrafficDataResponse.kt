/*
 * Gson-mapped response holding a URL, a duration string, a numeric type and four OperatorInfo
 * entries, each read from its own JSON key.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a JSON key that is absent leaves that
 * property null.
 */
class InternetTrafficDataResponse(

    @SerializedName("gapfilm_url")
    val gapfilmUrl: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("mci")
    val mci: OperatorInfo? = null,

    @SerializedName("mtn")
    val mtn: OperatorInfo? = null,

    @SerializedName("rightel")
    val rightel: OperatorInfo? = null,

    @SerializedName("common")
    val common: OperatorInfo? = null
)
