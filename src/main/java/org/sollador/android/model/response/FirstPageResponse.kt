/*
 * Parsed first-page payload of sections, banners, a page count and genres taken from the
 * "PlatformSummaryInfos" key, parcelable between Android components.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.banner.BannerV3

/**
 * Each field defaults to null, so callers must handle absent keys.
 */
@Parcelize
data class FirstPageResponse(

    @SerializedName("Sections") val sections: List<Sections>? = null,
    @SerializedName("PlatformSummaryInfos") val genres: List<Genre>? = null,
    @SerializedName("Banners") val banners: List<BannerV3>? = null,
    @SerializedName("TotalPage") val totalPage: Int? = null

) : Parcelable
