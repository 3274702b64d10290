/*
 * Gson request body carrying a RequestID, which defaults to 0, alongside the fields it inherits
 * from PaginationRequest.
 */
package org.sollador.android.model.request.contentCollectionRequest

import com.google.gson.annotations.SerializedName

import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest

data class ContentCollectionRequest(

    @SerializedName("RequestID")
    val requestId: Int? = 0

) : PaginationRequest()
