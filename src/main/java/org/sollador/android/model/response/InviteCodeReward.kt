/*
 * Describes one reward record as Gson fills it from JSON. Each property reads the key named in its
 * annotation, and every property is nullable with a null default, so a key missing from the JSON
 * leaves its property null. The four validity properties read keys spelled with "varid", so any
 * renaming must follow the JSON keys, not the property names.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all 21 properties, so two records are equal
 * only if every field matches.
 */
data class InviteCodeReward(

    @field:SerializedName("Status")
    val status: Int? = null,

    @field:SerializedName("Operator")
    val operator: Int? = null,

    @field:SerializedName("CanSelect")
    val canSelect: Boolean? = null,

    @field:SerializedName("Rank")
    val rank: Int? = null,

    @field:SerializedName("CreateDateUnix")
    val createDateUnix: Int? = null,

    @field:SerializedName("OperatorTitle")
    val operatorTitle: String? = null,

    @field:SerializedName("Name")
    val name: String? = null,

    @field:SerializedName("StatusMessage")
    val statusMessage: String? = null,

    @field:SerializedName("duration")
    val duration: Int? = null,

    @field:SerializedName("Type")
    val type: Int? = null,

    @field:SerializedName("varidToUnix")
    val validToUnix: Long? = null,

    @field:SerializedName("Volume")
    val volume: String? = null,

    @field:SerializedName("Price")
    val price: Int? = null,

    @field:SerializedName("varidTo")
    val validTo: String? = null,

    @field:SerializedName("ImagePath")
    val imagePath: String? = null,

    @field:SerializedName("TypeTitle")
    val typeTitle: String? = null,

    @field:SerializedName("varidFrom")
    val validFrom: String? = null,

    @field:SerializedName("PriceWithTax")
    val priceWithTax: Int? = null,

    @field:SerializedName("varidFromUnix")
    val validFromUnix: Long? = null,

    @field:SerializedName("Id")
    val id: Int? = null,

    @field:SerializedName("UpdateDateUnix")
    val updateDateUnix: Int? = null
)
