/*
 * Gson-mapped lottery entry whose fields are all nullable with null defaults, so JSON keys that
 * are absent simply stay null.
 */
package org.sollador.android.model.response.lottery

import com.google.gson.annotations.SerializedName

data class Lottery(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Zone")
    val zoneID: String? = null
)
