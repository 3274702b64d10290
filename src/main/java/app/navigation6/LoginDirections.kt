/*
 * Builds the navigation action that opens the login destination. It packs a nested Bundle, a mode,
 * a guest flag and an optional message into an arguments Bundle under fixed string keys. The
 * companion factory supplies the defaults: mode 0, autoGuestLogin false and no message.
 */
package app.navigation6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable

class LoginDirections private constructor() {
    data class ShowFragmentLogin(
        val bundle: Bundle?,
        val mode: Int,
        val autoGuestLogin: Boolean,
        val loginTextMessage: String?
    ) : NavDirections {
        /**
         * Ties this action to the showFragmentLogin id in the navigation resources.
         */
        override val actionId: Int = R.id.showFragmentLogin
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("mode", mode)
                result.putBoolean("autoGuestLogin", autoGuestLogin)
                // Bundle implements Parcelable, so this branch stores the nested bundle, null
                // included, under the "bundle" key.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable?)
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null message is still written, so the key is present with a null value.
                result.putString("loginTextMessage", this.loginTextMessage)
                return result
            }
    }

    companion object {
        fun showFragmentLogin(bundle: Bundle?, mode: Int = 0, autoGuestLogin: Boolean = false, loginTextMessage: String? = null):NavDirections{
            return ShowFragmentLogin(
                bundle, mode, autoGuestLogin, loginTextMessage
            )
        }
    }
}
