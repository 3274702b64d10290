/*
 * Builds navigation actions for the award details screen and the lottery countdown screen. Each
 * companion factory wraps its parameters in a data class whose arguments getter packs them into a
 * Bundle under fixed keys. Errors about the award item's type only surface when arguments is read.
 */
package app.reward.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.RewardListItem

@Suppress("UNCHECKED_CAST")
class AwardNavDirections private constructor() {

    // ***** ACTIONS *****
    data class ShowFragmentAwardDetails(
        val data: RewardListItem,
        val userScore: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentAwardDetails

        override val arguments
            get() = Bundle().apply {
                // This runtime check picks Parcelable first and Serializable second for storing
                // the award item. If RewardListItem implements both, it goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(RewardListItem::class.java)) {
                    putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardListItem::class.java)) {
                    putSerializable("data", data as Serializable)
                } else {
                    // This throws from the arguments getter when it is read, not when
                    // ShowFragmentAwardDetails is constructed.
                    throw UnsupportedOperationException(RewardListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putInt("userScore", userScore)
            }
    }

    data class ShowFragmentLotteryCountdown(
        val score: Int,
        val minimumScore: Int,
        val lotDate: String,
        val reward: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentLotteryCountdown

        override val arguments
            get() = Bundle().apply {
                putInt("score", score)
                putInt("minimumScore", minimumScore)
                // lotDate is passed through as a plain string, with no parsing or validation here.
                putString("lotDate", lotDate)
                putString("reward", reward)
            }
    }

    companion object {

        // ***** CALLS *****
        @Suppress("FunctionName", "KDocMissingDocumentation")
        fun ShowAwardDetails(data: RewardListItem, userScore: Int): NavDirections {
            return ShowFragmentAwardDetails(data, userScore)
        }

        @Suppress("FunctionName", "KDocMissingDocumentation")
        fun ShowLotteryCountdown(
            score: Int,
            minimumScore: Int,
            lotDate: String,
            reward: String?,
        ): NavDirections {
            return ShowFragmentLotteryCountdown(score, minimumScore, lotDate, reward)
        }
    }
}
