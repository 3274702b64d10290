/*
 * Gson wrapper for the GetPackageList array; null when the key is missing.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class PackageResponse(@SerializedName("GetPackageList") val getPackageList: List<PackageItemResponse>? = null)
