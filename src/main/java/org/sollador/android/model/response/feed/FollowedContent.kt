/*
 * Mutable, Gson-filled record of one followed content item and the reason it was updated, which
 * can also build a landscape image path from contentId.
 */
package org.sollador.android.model.response.feed

import com.google.gson.annotations.SerializedName

data class FollowedContent(
    @SerializedName("ContentID")
    var contentId: Int? = null,
    @SerializedName("ContentTitle")
    var contentTitle: String? = null,
    @SerializedName("UpdateReasonId")
    var updateReasonId: Int? = null,
    @SerializedName("UpdateReasonTitle")
    var updateReasonTitle: String? = null,
    @SerializedName("UpdateDescription")
    var updateDescription: String? = null,
    @SerializedName("IsNew")
    var isNew: Boolean? = null
) {
    /**
     * A null contentId is placed into the path as the text null.
     */
    fun getLandscapeImage(): String =
        "https://_image_cdn_url/image/_width/panel/$contentId/landscape.jpg"
}
