package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * @property CountryEnglishName String?
 * @property CountryPersianName String?
 */
data class CountryResponse(
    @SerializedName("CountryEnglishName")
    val CountryEnglishName: String? = null,
    @SerializedName("CountryPersianName")
    val CountryPersianName: String? = null
)
