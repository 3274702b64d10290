/*
 * Describes one award read by Gson; unlike the category items, Image arrives as an integer.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class AwardListItem(

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Image")
    val image: Int? = null
)
