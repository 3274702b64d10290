/*
 * Carries an optional customer id and device agent for revoking a session.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class RevokeSession(
    @SerializedName("CustomerId") val customerId: Int? = null,
    @SerializedName("DeviceAgent") val deviceAgent: String? = null
)
