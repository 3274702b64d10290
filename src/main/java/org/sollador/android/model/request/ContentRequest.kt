/*
 * Gson request body naming one item by id and request type, both optional.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class ContentRequest(
    @SerializedName("RequestID") val requestID: Int? = null,
    @SerializedName("RequestType") val requestType: Int? = null
)
