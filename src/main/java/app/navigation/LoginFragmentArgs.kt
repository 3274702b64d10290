/*
 * Holds the arguments a login screen receives as NavArgs and rebuilds them from a Bundle through
 * fromBundle. fromBundle fills the optional values with defaults and insists on the nested bundle
 * key. It returns an immutable value whose equality and hash cover all four properties.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

@Suppress("unused")
class LoginFragmentArgs(
    val bundle: Bundle?,
    val mode: Int,
    val autoGuestLogin: Boolean,
    val loginTextMessage: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LoginFragmentArgs

        if (bundle != other.bundle) return false
        if (mode != other.mode) return false
        if (autoGuestLogin != other.autoGuestLogin) return false
        if (loginTextMessage != other.loginTextMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode yields 0 for a null Bundle, so a missing nested bundle does not
        // throw here.
        var result = bundle.hashCode()
        result = 31 * result + mode
        result = 31 * result + (if (autoGuestLogin) 1 else 0)
        result = 31 * result + (loginTextMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FragmentLoginArgs(bundle=$bundle, mode=$mode, autoGuestLogin=$autoGuestLogin, loginTextMessage=$loginTextMessage)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set before any read so that Parcelable values inside the Bundle
            // unmarshal with this app's classes.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // mode defaults to 0 and autoGuestLogin to false when their keys are absent.
            val mode = if (bundle.containsKey("mode")) bundle.getInt("mode") else 0
            val autoGuestLogin =
                if (bundle.containsKey("autoGuestLogin")) bundle.getBoolean("autoGuestLogin") else false
            // Only the key is required. A key present with a null value passes this check and
            // yields a null bundle property.
            if (!bundle.containsKey("bundle")) {
                throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
            }
            // Bundle implements Parcelable, so this check passes and the nested value is read
            // directly.
            if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) && !Serializable::class.java.isAssignableFrom(
                    Bundle::class.java
                )
            ) {
                throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get returns whatever was stored, so a non-Bundle value under this key
            // fails the cast.
            @Suppress("CAST_NEVER_SUCCEEDS")
            val bundleVal = bundle["bundle"] as Bundle?
            val inquiryKey = if (bundle.containsKey("loginTextMessage")) bundle.getString("loginTextMessage") else null
            // loginTextMessage is null when its key is absent.
            return LoginFragmentArgs(bundleVal, mode, autoGuestLogin, inquiryKey)
        }
    }
}
