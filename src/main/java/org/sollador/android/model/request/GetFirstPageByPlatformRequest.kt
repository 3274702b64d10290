/*
 * Gson body naming a platform, a parent entity and a page type. It extends PaginationRequest and
 * inherits whatever that base class adds to the request.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest

class GetFirstPageByPlatformRequest(
    @SerializedName("platformId")
    val platformId: Int? = null,
    @SerializedName("parentEntityId")
    val parentEntityId: Int? = null,
    @SerializedName("ParentType")
    val parentType: Int? = null,
    @SerializedName("PageType")
    val pageType: Int? = null
): PaginationRequest()
