/*
 * Request body reporting playback progress for one attachment: the second reached and whether
 * viewing finished.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class SetWatchVideoHistoryRequest(
    @SerializedName("AttachmentId")
    val attachmentId: Int? = null,
    @SerializedName("EndSeconds")
    val endSeconds: Long? = null,
    @SerializedName("IsFinished")
    val IsFinished: Boolean? = null
)
