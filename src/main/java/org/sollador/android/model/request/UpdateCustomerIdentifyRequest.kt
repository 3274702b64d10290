/*
 * Request body with a customer's bank details, full name, national code and national card URL;
 * @Parcelize generates its Parcelable code so it can travel in a Bundle or Intent.
 */
package org.sollador.android.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers may fill only part of the form.
 */
@Parcelize
class UpdateCustomerIdentifyRequest(
    @SerializedName("BankName")
    val bankName: String? = null,
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerializedName("BankIBAN")
    val bankIBAN: String? = null,
    @SerializedName("BankCardNumber")
    val bankCardNumber: String? = null,
    @SerializedName("CustomerFullName")
    val customerFullName: String? = null,
    @SerializedName("NationalCode")
    val nationalCode: String? = null,
    @SerializedName("NationalCardUrl")
    val nationalCardUrl: String? = null
) : Parcelable
