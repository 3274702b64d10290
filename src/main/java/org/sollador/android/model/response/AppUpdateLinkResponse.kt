/*
 * Gson fills one optional StoreInfo per store key, so a store missing from the JSON stays null;
 * only huawei can be reassigned afterwards.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

class AppUpdateLinkResponse(

    @SerializedName("cafeBaazar")
    val cafeBaazar: StoreInfo? = null,

    @SerializedName("myket")
    val myket: StoreInfo? = null,

    @SerializedName("googlePlay")
    val googlePlay: StoreInfo? = null,

    @SerializedName("huawei")
    var huawei: StoreInfo? = null
)
