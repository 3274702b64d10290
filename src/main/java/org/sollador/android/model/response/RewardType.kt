/*
 * Gson target for a reward type's "Id", "Title" and "Description"; absent keys leave the fields
 * null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class RewardType(
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Title") val title: String? = null
)
