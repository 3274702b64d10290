/*
 * Request body for editing a customer's first name, last name and age range id, Parcelable through
 * @Parcelize.
 */
package org.sollador.android.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties are var, so one instance can be edited in place before it is sent.
 */
@Parcelize
class UpdateCustomerProfileRequest(
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("AgeRangeId")
    var ageRangeId: Int? = null
) : Parcelable
