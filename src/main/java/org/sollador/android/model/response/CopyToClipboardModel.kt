/*
 * Gson model carrying one optional text value under the key text.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class CopyToClipboardModel(
    @SerializedName("text")
    val text: String? = null
)
