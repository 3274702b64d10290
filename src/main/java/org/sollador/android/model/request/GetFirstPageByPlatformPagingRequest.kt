/*
 * Gson body for a paged first-page request, where every field is nullable and defaults to null.
 * The keys pageIndex and pageSize are lowercase, while every other key starts with a capital.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class GetFirstPageByPlatformPagingRequest(
    @SerializedName("EntityId")
    val entityId: Int? = null,
    @SerializedName("EntityType")
    val entityType: Int? = null,
    @SerializedName("pageIndex")
    val pageIndex: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("PageType")
    val pageType: Int? = null,
    @SerializedName("AgeRangeId")
    val ageRangeId: Int? = null,
    @SerializedName("ZoneId")
    val zoneId: Int? = null
)
