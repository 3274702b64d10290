/*
 * Navigation argument holder for the in-app message screen, with value equality over both fields
 * and construction from a Bundle. fromBundle requires both the "messageId" and "appMessage" keys
 * and throws IllegalArgumentException when either is absent. The appMessage value itself may still
 * be null.
 */
package app.inappmessage.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.appMessage.AppMessageDetail

class InAppMessageFragmentArgs(
    val messageId: Int,
    val appMessage: AppMessageDetail?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppMessageFragmentArgs) return false
        if (messageId != other.messageId) return false
        if (appMessage != other.appMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = messageId
        // A null appMessage contributes 0, which keeps the hash consistent with equals.
        result = 31 * result + (appMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FragmentInAppMessageArgs(messageId=$messageId, appMessage=$appMessage)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppMessageFragmentArgs {
            // Lets the bundle unmarshal AppMessageDetail with this class's loader.
            bundle.classLoader = InAppMessageFragmentArgs::class.java.classLoader
            val __messageId : Int
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getInt("messageId")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            val __appMessage : AppMessageDetail?
            if (bundle.containsKey("appMessage")) {
                // This is a runtime type check: if AppMessageDetail is neither Parcelable nor
                // Serializable, the call throws even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(AppMessageDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(AppMessageDetail::class.java)) {
                    // A key that is present with a null value yields null; a value of another type
                    // throws ClassCastException.
                    __appMessage = bundle.get("appMessage") as AppMessageDetail?
                } else {
                    throw UnsupportedOperationException(AppMessageDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appMessage\" is missing and does not have an android:defaultValue")
            }
            return InAppMessageFragmentArgs(__messageId, __appMessage)
        }
    }
}
