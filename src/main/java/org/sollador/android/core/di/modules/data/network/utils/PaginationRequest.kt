/*
 * Base request body adding optional PageIndex and PageSize fields to serialized requests.
 */
package org.sollador.android.core.di.modules.data.network.utils

import com.google.gson.annotations.SerializedName

open class PaginationRequest(
    @SerializedName("PageIndex") var pageIndex: Int? = null,
    @SerializedName("PageSize") var pageSize: Int? = null
)
