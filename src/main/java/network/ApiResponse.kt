package network

import com.google.gson.annotations.SerializedName

/** The server's envelope: {"Status": 1, "Message": "...", "Result": ...}; success is status 1. */
open class ApiResponse<T>(
    @SerializedName("Status") val statusCode: Int? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Result") val data: T? = null
) {
    val isSuccessful: Boolean
        get() = statusCode == 1
}
