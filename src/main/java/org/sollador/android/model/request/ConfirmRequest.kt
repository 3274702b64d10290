/*
 * Gson request body holding a username and code, together with optional purchase, invite, gift and
 * order fields.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * sourcePlatform, sourcePlatformAgentType and sourcePlatformVersion default to fixed literals,
 * type defaults to 1 and freePackage to false, so these stay non-null unless a caller overrides
 * them. appLog nests an AppLogModel under the key AppLog.
 */
class ConfirmRequest(
    @SerializedName("Username") val username: String? = null,
    @SerializedName("Code") val code: String? = null,
    @SerializedName("SkuToken") val skuToken: String? = null,
    @SerializedName("Sku") val sku: String? = null,
    @SerializedName("SourceChannel") val sourceChannel: String? = null,
    @SerializedName("FriendInviteCode") val friendInviteCode: String? = null,
    @SerializedName("FreePackage") val freePackage: Boolean = false,
    @SerializedName("OrderId") val orderId: String? = null,
    @SerializedName("GiftCode") val giftCode: String? = null,
    @SerializedName("SourcePlatform") val sourcePlatform: String = "android",
    @SerializedName("SourcePlatformVersion") val sourcePlatformVersion: String = "300.3.19",
    @SerializedName("Type") val type: Int = 1,
    @SerializedName("SourcePlatformAgentType") val sourcePlatformAgentType: String = "android",
    @SerializedName("AppLog") val appLog: AppLogModel? = null
)
