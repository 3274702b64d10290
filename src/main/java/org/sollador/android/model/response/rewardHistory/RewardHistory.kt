/*
 * Describes one reward history record as Gson reads it from JSON, covering bank details, customer
 * identity, points, return code and message, and status and step messages.
 */
package org.sollador.android.model.response.rewardHistory

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that field
 * null. The SerializedName strings must match the JSON keys exactly, including the lower-case
 * description, referenceNumber, returnCode and returnMsg, while the Kotlin property names can
 * change freely; RewardObject is read as a nested object.
 */
data class RewardHistory(
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerializedName("BankCardNumber")
    val bankCardNumber: String? = null,
    @SerializedName("BankIBAN")
    val bankIBAN: String? = null,
    @SerializedName("BankName")
    val bankName: String? = null,
    @SerializedName("CreateDate")
    val createDate: String? = null,
    @SerializedName("CustomerFullName")
    val customerFullName: String? = null,
    @SerializedName("CustomerId")
    val customerId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("NationalCode")
    val nationalCode: String? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("Point")
    val point: Int? = null,
    @SerializedName("RefId")
    val refId: String? = null,
    @SerializedName("referenceNumber")
    val referenceNumber: Int? = null,
    @SerializedName("returnCode")
    val returnCode: Int? = null,
    @SerializedName("returnMsg")
    val returnMsg: String? = null,
    @SerializedName("RewardId")
    val rewardId: Int? = null,
    @SerializedName("RewardObject")
    val rewardObject: RewardObject? = null,
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null,
    @SerializedName("Step")
    val step: Int? = null,
    @SerializedName("StepMessage")
    val stepMessage: String? = null
)
