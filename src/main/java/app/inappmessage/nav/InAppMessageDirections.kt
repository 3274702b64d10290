/*
 * Builds the navigation action for showing an in-app message. The companion's factory returns a
 * NavDirections whose action id is showFragmentInAppMessage. Its arguments bundle holds messageId
 * and the optional message detail.
 */
package app.inappmessage.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R.id as ViewIds
import java.io.Serializable
import org.sollador.android.model.response.appMessage.AppMessageDetail

class InAppMessageDirections private constructor() {
    data class ShowFragmentInAppMessage(val messageId: Int, val appMessage: AppMessageDetail?) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("messageId", this.messageId)
                // Chooses the storage kind at runtime: Parcelable when the detail class implements
                // it, otherwise Serializable. A class with neither makes reading arguments throw,
                // even when appMessage is null.
                if (Parcelable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                    result.putParcelable("appMessage", this.appMessage as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                        throw UnsupportedOperationException(AppMessageDetail::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("appMessage", this.appMessage as Serializable?)
                }

                return result
            }
        override val actionId: Int = ViewIds.showFragmentInAppMessage
    }

    companion object {
        public fun toShowFragmentInAppMessage(
            messageId: Int,
            appMessage: AppMessageDetail?
        ): NavDirections {
            return ShowFragmentInAppMessage(messageId, appMessage)
        }
    }
}
