/*
 * Bound service that builds one AccountAuthenticator in onCreate and returns that authenticator's
 * binder from every onBind; onCreate runs before any bind, so the lateinit field is set by then.
 */
package account2

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Binds AccountManager to [AccountAuthenticator] (manifest: android.accounts.AccountAuthenticator). */
class AuthenticatorService : Service() {
    private lateinit var authenticator: AccountAuthenticator

    override fun onCreate() {
        authenticator = AccountAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
