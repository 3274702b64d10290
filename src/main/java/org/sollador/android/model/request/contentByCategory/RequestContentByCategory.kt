/*
 * Outer JSON envelope nesting the content-by-category Request under the lowercase key request.
 */
package org.sollador.android.model.request.contentByCategory

import com.google.gson.annotations.SerializedName

data class RequestContentByCategory(
    @SerializedName("request")
    val request: Request? = null
)
