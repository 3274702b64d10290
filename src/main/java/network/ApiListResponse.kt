/*
 * A list envelope: the base response with a List result plus the server's TotalCount.
 */
package network

import com.google.gson.annotations.SerializedName

class ApiListResponse<T>(
    statusCode: Int? = null,
    message: String? = null,
    data: List<T>? = null,
    @SerializedName("TotalCount") val totalCount: Int? = null
) : ApiResponse<List<T>>(statusCode, message, data)
