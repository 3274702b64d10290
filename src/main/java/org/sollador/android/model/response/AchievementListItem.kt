/*
 * Achievement entry parsed from JSON with counts and rewards, plus getters that format them as
 * display text.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class AchievementListItem(

	@SerializedName("Id")
	val id: Int? = null,

	@SerializedName("Count")
	val count: Int? = null,

	@SerializedName("LoginByCodeCount")
	val loginByCodeCount: Int? = null,

	@SerializedName("Reward")
	val reward: Int? = null,

	@SerializedName("RewardTotal")
	val rewardTotal: Int? = null,

	@SerializedName("UserGotThis")
	val userGotThis: Boolean? = null
) {
	/**
	 * A null count shows a dash before the fixed suffix word, while the other getters fall back to
	 * 0, e.g. a null reward gives "0 +".
	 */
	val countStr get() = "${count ?: "-"} نفر"
	val loginByCodeCountStr get() = "${loginByCodeCount ?: 0} +"
	val rewardStr get() = "${reward ?: 0} +"
	val rewardTotalStr get() = "${rewardTotal ?: 0} +"
}
