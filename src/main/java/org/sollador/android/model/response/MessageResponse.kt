/*
 * Holds one page of messages and the total page count, both null when absent.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageResponse(
	@SerializedName("messages")
	val messages: ArrayList<MessageResponseItem>? = null,

	@SerializedName("totalPage")
	val totalPage: Long? = null
) : Parcelable
