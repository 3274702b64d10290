/*
 * Holds the Gson-mapped tab lists for three JSON keys. Each entry carries a tab id and name, and
 * the gishe entries also carry a tab type. Every property defaults to null, so a key missing from
 * the JSON leaves its list or field null rather than empty.
 */
package org.sollador.android.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageTagsModel(
        @SerializedName("download")
        var download: List<Download>? = null,
        @SerializedName("gishe")
        var gishe: List<Gishe>? = null,
        @SerializedName("search")
        var search: List<Search>? = null
) {

    @Keep
    data class Download(
            @SerializedName("tabId")
            var tabId: Int? = null,
            @SerializedName("tabName")
            var tabName: String? = null
    )

    @Keep
    data class Gishe(
            @SerializedName("tabId")
            var tabId: Int? = null,
            @SerializedName("tabName")
            var tabName: String? = null,
            @SerializedName("tabType")
            var tabType: Int? = null
    )

    @Keep
    data class Search(
            @SerializedName("tabId")
            var tabId: Int? = null,
            @SerializedName("tabName")
            var tabName: String? = null
    )
}
