/*
 * Generic envelope that places any payload under the single Gson key request.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

class Request<MODEL> constructor(
    @SerializedName("request") val request: MODEL? = null
)
