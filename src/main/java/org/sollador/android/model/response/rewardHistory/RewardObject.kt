/*
 * Holds one reward entry as it is read from JSON by Gson, which matches each property to the key
 * named in its SerializedName annotation, not to the Kotlin name; the class has no behaviour of
 * its own.
 */
package org.sollador.android.model.response.rewardHistory

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
 * property null and readers must null-check. Key matching is case-sensitive: "duration" is
 * lowercase while the others are capitalised. ValidTo and ValidToUnix are typed Any?, so Gson
 * picks the type from the JSON value, turning a number into a Double and a string into a String.
 */
data class RewardObject(

    @field:SerializedName("CanSelect")
    val canSelect: Boolean? = null,

    @field:SerializedName("CreateDateUnix")
    val createDateUnix: Int? = null,

    @field:SerializedName("Description")
    val description: String? = null,

    @field:SerializedName("duration")
    val duration: Int? = null,

    @field:SerializedName("Id")
    val id: Int? = null,

    @field:SerializedName("ImagePath")
    val imagePath: String? = null,

    @field:SerializedName("ImagePathArray")
    val imagePathArray: List<String>? = null,

    @field:SerializedName("Name")
    val name: String? = null,

    @field:SerializedName("OperatorTitle")
    val operatorTitle: String? = null,

    @field:SerializedName("PackageId")
    val packageId: Int? = null,

    @field:SerializedName("PackageName")
    val packageName: String? = null,

    @field:SerializedName("Price")
    val price: Int? = null,

    @field:SerializedName("PriceWithTax")
    val priceWithTax: Int? = null,

    @field:SerializedName("Rank")
    val rank: Int? = null,

    @field:SerializedName("ReuseableCount")
    val reuseableCount: Int? = null,

    @field:SerializedName("StatusMessage")
    val statusMessage: String? = null,

    @field:SerializedName("TypeId")
    val typeId: Int? = null,

    @field:SerializedName("TypeTitle")
    val typeTitle: String? = null,

    @field:SerializedName("UpdateDateUnix")
    val updateDateUnix: Int? = null,

    @field:SerializedName("UsageType")
    val usageType: String? = null,

    @field:SerializedName("ValidFrom")
    val validFrom: String? = null,

    @field:SerializedName("ValidFromUnix")
    val validFromUnix: Int? = null,

    @field:SerializedName("ValidTo")
    val validTo: Any? = null,

    @field:SerializedName("ValidToUnix")
    val validToUnix: Any? = null,

    @field:SerializedName("Volume")
    val volume: String? = null
)
