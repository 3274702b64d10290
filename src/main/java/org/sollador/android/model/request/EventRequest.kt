/*
 * Gson request body for an event on an entity. All three Ints default to 0, not null.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class EventRequest(
    @SerializedName("EntityId") val entityId: Int? = 0,
    @SerializedName("EventType") val eventType: Int? = 0,
    @SerializedName("EntityType") val entityType: Int? = 0
)
