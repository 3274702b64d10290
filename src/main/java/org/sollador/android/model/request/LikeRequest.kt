/*
 * Gson body for a like request: Like is a nullable Boolean, and EntityTypeId takes one of the
 * ENTITY_TYPE codes below. SourcePlatform is non-null and defaults to Android.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class LikeRequest(
    @SerializedName("EntityId")
    val entityId: Int? = null,
    @SerializedName("EntityTypeId")
    val entityTypeId: Int? = null,
    @SerializedName("Like")
    val like: Boolean? = null,
    @SerializedName("SourcePlatform")
    val sourcePlatform: String = "Android"
) {
    companion object {
        const val ENTITY_TYPE_CONTENT = 1
        const val ENTITY_TYPE_COMMENT = 2
        const val ENTITY_TYPE_PERSON = 3
        const val ENTITY_TYPE_CUSTOMER_CONTENT = 4
    }
}
