/*
 * Holds one operator's id, title and description, which Gson reads from capitalized JSON keys.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class Operators(
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Title") val title: String? = null
)
