/*
 * Maps a JSON object with id, image, title and type keys through Gson; all four are nullable
 * strings.
 */
package org.sollador.android.model

import com.google.gson.annotations.SerializedName

data class LotteryList(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null,
)
