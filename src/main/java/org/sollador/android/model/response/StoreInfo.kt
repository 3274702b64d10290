/*
 * Holds the JSON fields isForce and url, both nullable, with no parcel support.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class StoreInfo(
        @SerializedName("isForce") val IsForce: Boolean? = null,
        @SerializedName("url") val url: String? = null)
