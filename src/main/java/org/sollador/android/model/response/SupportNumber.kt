/*
 * Wraps one support phone number that Gson binds from JSON.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class SupportNumber(
    @SerializedName("phoneNumber") val phoneNumber: String? = null
)
