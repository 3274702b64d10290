/*
 * Gson-mapped invite code record read from capitalized JSON keys; @Parcelize generates the
 * Parcelable code, so an instance can be placed in a Bundle and passed between Android components.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteCodeModel(

    @field:SerializedName("Status")
    val status: Int? = null,

    @field:SerializedName("UpdateDate")
    val updateDate: String? = null,

    @field:SerializedName("Type")
    val type: Int? = null,

    @field:SerializedName("InviteCode")
    val inviteCode: String? = null,

    @field:SerializedName("TypeMessage")
    val typeMessage: String? = null,

    @field:SerializedName("Id")
    val id: Int? = null,

    @field:SerializedName("CustomerId")
    val customerId: Int? = null,

    @field:SerializedName("CreateDate")
    val createDate: String? = null,

    @field:SerializedName("StatusMessage")
    val statusMessage: String? = null,

    @field:SerializedName("CreateDateUnix")
    val createDateUnix: Long? = null,

    @field:SerializedName("UpdateDateUnix")
    val updateDateUnix: Long? = null
) : Parcelable
