/*
 * Request body for starting a bank payment on an order, naming the gateway type and client type;
 * the amount is sent as a string.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class ShoppingBankPaymentRequest(
    @SerializedName("OrderID")
    val orderID: Int? = null,
    @SerializedName("PaymentAmount")
    val paymentAmount: String? = null,
    @SerializedName("BankGatewayType")
    val bankGatewayType: Int? = null,
    @SerializedName("ClientType")
    val clientType: String? = null
)
