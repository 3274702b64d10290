/*
 * Describes one package as Gson reads it from JSON, covering pricing, tax, discount, begin and end
 * values, remaining time, images, SMS codes and a sku. It also implements ViewTypeProvider, so the
 * same object can be handed to recycler binding code through itemViewType.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.recycler.binding.ViewTypeProvider

data class PackageItemResponse(
    @SerializedName("PackageName") val packageName: String? = null,
    @SerializedName("ChargingEngineTypeId") val chargingEngineTypeId: Int? = null,
    @SerializedName("Duration") val duration: Int? = null,
    @SerializedName("IsShow") val IsShow: Boolean? = null,
    @SerializedName("IsSpecial") val IsSpecial: Boolean? = null,
    @SerializedName("PackageTypeId") val packageTypeId: Int? = null,
    @SerializedName("EndDate") val endDate: Long? = null,
    @SerializedName("DiscountAmount") val discountAmount: Int? = null,
    @SerializedName("TaxPercent") val taxPercent: Int? = null,
    @SerializedName("ThumbImageUrl") val thumbImageUrl: String? = null,
    @SerializedName("SMSOperationCodeUnsubscribe") val smsOperationCodeUnsubscribe: String? = null,
    @SerializedName("BeginDate") val beginDate: Long? = null,
    @SerializedName("DailyPrice") val dailyPrice: Int? = null,
    @SerializedName("Price") val price: Int? = null,
    @SerializedName("LargeImageUrl") val largeImageUrl: String? = null,
    @SerializedName("Available") val available: Boolean? = null,
    @SerializedName("UsedBefore") val usedBefore: Boolean? = null,
    @SerializedName("Selectable") val selectable: Boolean? = null,
    @SerializedName("DaysRemaining") val daysRemaining: Int? = null,
    @SerializedName("TimeRemaining") val timeRemaining: Long? = null,
    @SerializedName("ID") val id: Int? = null,
    @SerializedName("OperatorTypeId") val operatorTypeId: Int? = null,
    @SerializedName("PackageDescription") val packageDescription: String? = null,
    @SerializedName("SMSOperationCode") val smsOperationCode: String? = null,
    @SerializedName("Sku") val sku: String? = null,
    @Expose
    override val itemViewType: Int = 0
) : ViewTypeProvider
