/*
 * Holds an IP lookup reply read by Gson: the address plus four nullable flags, each mapped from
 * the exact key in its annotation, so key casing matters.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class IpInfoResponse (

        @field:SerializedName("Ip")
        val ip : String? = null,

        @field:SerializedName("IsInIran")
        val IsInIran : Boolean? = null,

        @field:SerializedName("isIrancell")
        val IsIrancell : Boolean? = null,

        @field:SerializedName("isRightel")
        val IsRightel : Boolean? = null,

        @field:SerializedName("isHamrah")
        val IsHamrah : Boolean? = null
)
