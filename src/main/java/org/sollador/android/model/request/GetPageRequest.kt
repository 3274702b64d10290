/*
 * Request for a page looked up by a RequestSearch string, extending PaginationRequest, with the
 * known page keys kept as constants in the companion.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

import org.sollador.android.core.di.modules.data.network.utils.PaginationRequest

class GetPageRequest(
    @SerializedName("RequestSearch")
    val requestSearch: String? = null
) : PaginationRequest() {
    companion object {
        const val PAGE_ABOUT_US = "30about-us"
        const val PAGE_RULES = "30Rules"
        const val PAGE_FAQ = "30FAQ"
        const val PAGE_CONTACT_US = "30contact-us"
        const val PAGE_POLICY = "policy"
        const val PAGE_POLICY_2 = "privacy_policy_2"
        const val PAGE_INVITE_FRIENDS_RULES = "invite-friends-rules"
        const val PAGE_CLUB_INVITE_FRIENDS = "gapfilm-club"
        const val GIFT_GUIDE = "gift_guide"
        const val LOTTERY_GUIDE = "lot_guide"
        const val LOTTERY_CODE_GUIDE = "lot_code_guide"

        /**
         * Unlike the constants above, this is a mutable var on the companion, so the whole process
         * shares one value that any code may change.
         */
        var PAGE_ABOUT_US_FROM_NOTIFICATION = false
    }
}
