/*
 * One page of unfinished video Content items plus the total page count, read by Gson from Contents
 * and TotalPage; both stay null when the keys are missing.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

import org.sollador.android.model.response.content.Content

data class GetCustomerUnfinishedVideoResponse
constructor(
    @SerializedName("Contents")
    val contents: ArrayList<Content>? = null,
    @SerializedName("TotalPage")
    val totalPage: Int? = null
)
