package network

import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: {"Status": 1, "Message": "...", "Result": ...}; success is status 1, or a
 * login that goes through with a refused gift or invite code (73, 78, 83, 85: the login reads them).
 */
open class ApiResponse<T>(
    @SerializedName("Status") val statusCode: Int? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Result") val data: T? = null
) {
    val isSuccessful: Boolean
        get() = statusCode in listOf(1, 73, 78, 83, 85)
}
