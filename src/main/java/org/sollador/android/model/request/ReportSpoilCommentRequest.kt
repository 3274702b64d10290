/*
 * Carries an optional comment id, sent by Gson under the key CommentId.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class ReportSpoilCommentRequest constructor(
    @SerializedName("CommentId") val commentId: Int? = null
)
