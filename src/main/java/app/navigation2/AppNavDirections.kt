/*
 * Builds the NavDirections for several navigation actions. Each data class pairs a fixed
 * destination action id with an argument Bundle that is rebuilt on every read of arguments. The
 * companion factories are the entry points: they supply default values, and for actions that take
 * no arguments they return ActionOnlyNavDirections. The argument keys must match the names the
 * destination screens read. Each Parcelable or Serializable check tests the declared class, not
 * the value, so the branch taken is the same on every call, and a null value is still stored under
 * its key.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.model.response.content.Content

class AppNavDirections {
    data class ContentDetailsDialogDirections(
        private val content: Content?,
        private val originTag: String?,
        private val originExtraInfo: Bundle?,
        private val isDownloadFree: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.showContentDetailsDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when Content implements both interfaces; if it implements
                // neither, every read of arguments throws UnsupportedOperationException, not just
                // reads with a non-null content.
                if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putParcelable("content", this.content as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
                    result.putSerializable("content", this.content as Serializable?)
                } else {
                    throw UnsupportedOperationException(Content::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isDownloadFree", this.isDownloadFree)
                result.putString("originTag", this.originTag)
                // android.os.Bundle implements Parcelable, so this first branch is always taken
                // and the other two never run.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * The text names the action ShowContentDetailsDialog rather than the class name, and it
         * prints every field, including private ones.
         */
        override fun toString(): String =
            "ShowContentDetailsDialog(content=" + content + ", originTag=" + originTag + ", originExtraInfo=" +
                originExtraInfo + ", isDownloadFree=" + isDownloadFree + ")"
    }

    data class AwardDirections(private val score: Int) : NavDirections {
        override val actionId: Int get() = R.id.showFragmentAward

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must read the key "score" as an int; any int is accepted, with
                // no range check.
                result.putInt("score", this.score)
                return result
            }

        override fun toString(): String = "ShowFragmentAward(score=" + score + ")"
    }

    data class QualeRenDirections(private val mode: Int) : NavDirections {
        override val actionId: Int get() = R.id.showFragmentQualeRen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The mode is passed through unchanged; nothing here limits its range.
                result.putInt("mode", this.mode)
                return result
            }

        override fun toString(): String = "ShowFragmentQualeRen(mode=" + mode + ")"
    }

    data class LoginDirections(
        private val bundle: Bundle?,
        private val mode: Int,
        private val autoGuestLogin: Boolean,
        private val loginTextMessage: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.showFragmentLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", this.mode)
                result.putBoolean("autoGuestLogin", this.autoGuestLogin)
                // As with originExtraInfo above, this always takes the Parcelable branch, and a
                // null bundle is stored as a null entry under "bundle".
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("loginTextMessage", this.loginTextMessage)
                return result
            }

        override fun toString(): String =
            "ShowFragmentLogin(bundle=" + bundle + ", mode=" + mode + ", autoGuestLogin=" + autoGuestLogin +
                ", loginTextMessage=" + loginTextMessage + ")"
    }

    data class InAppMessageDirections(
        private val messageId: Int,
        private val appMessage: AppMessageDetail?
    ) : NavDirections {
        override val actionId: Int get() = R.id.showFragmentInAppMessage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("messageId", this.messageId)
                // A null appMessage is stored as a null entry under "appMessage", next to
                // messageId, which is always present.
                if (Parcelable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                    result.putParcelable("appMessage", this.appMessage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                    result.putSerializable("appMessage", this.appMessage as Serializable?)
                } else {
                    throw UnsupportedOperationException(AppMessageDetail::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ShowFragmentInAppMessage(messageId=" + messageId + ", appMessage=" + appMessage + ")"
    }

    companion object {
        /**
         * isDownloadFree defaults to false, so callers that omit it get the same Bundle as callers
         * that pass false.
         */
        fun contentDetailsDialog(
            content: Content?,
            originTag: String?,
            originExtraInfo: Bundle?,
            isDownloadFree: Boolean = false
        ): NavDirections = ContentDetailsDialogDirections(content, originTag, originExtraInfo, isDownloadFree)

        fun showAward(score: Int): NavDirections = AwardDirections(score)

        fun showQualeRen(mode: Int): NavDirections = QualeRenDirections(mode)

        fun showInAppMessage(messageId: Int, appMessage: AppMessageDetail?): NavDirections =
            InAppMessageDirections(messageId, appMessage)

        /**
         * ActionOnlyNavDirections carries an empty arguments Bundle, so the leaderboard
         * destination receives no keys.
         */
        fun showLeaderBoard(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentLeaderBoard)

        /**
         * With the defaults, showLogin(null) yields mode 0, autoGuestLogin false, a null bundle
         * entry and a null loginTextMessage entry.
         */
        fun showLogin(
            bundle: Bundle?,
            mode: Int = 0,
            autoGuestLogin: Boolean = false,
            loginTextMessage: String? = null
        ): NavDirections = LoginDirections(bundle, mode, autoGuestLogin, loginTextMessage)

        fun showLottery(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentLottery)

        fun showLotteryCode(): NavDirections = ActionOnlyNavDirections(R.id.showFragmentLotteryCode)
    }
}
