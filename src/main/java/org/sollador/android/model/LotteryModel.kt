/*
 * Gson fills this lottery result from JSON, mapping keys such as data, min_score and lot_code onto
 * differently named Kotlin properties. Every property is nullable, and only lotCode is a Boolean.
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName

data class LotteryModel(
    @SerializedName("data")
    val list: List<LotteryList>? = null,

    @SerializedName("min_score")
    val minimumScore: String? = null,

    @SerializedName("reward")
    val reward: String? = null,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("gapfilm_club_type")
    val gapfilmClubType: String? = null,

    @SerializedName("gapfilm_club_id")
    val gapfilmClubId: String? = null,

    @SerializedName("lot_code")
    val lotCode: Boolean? = null,

    @SerializedName("lot_message")
    val lotMessage: String? = null,
)
