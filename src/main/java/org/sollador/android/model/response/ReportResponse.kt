/*
 * Gson target holding only the integer under the "Status" key; null if absent.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class ReportResponse(@SerializedName("Status") val statusCode: Int? = null)
