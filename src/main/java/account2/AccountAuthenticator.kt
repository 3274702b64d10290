/*
 * Answers AccountManager's calls for the app's account type. Adding, confirming, editing and
 * updating an account all return the same error bundle from unsupported(), so none of them starts
 * a screen or changes an account. getAuthToken looks only at the token already cached for the
 * account and type. hasFeatures and getAuthTokenLabel answer without reading any account.
 */
package account2

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

/**
 * The authenticator Android's AccountManager needs for the app's account type. Accounts are only
 * added by the app itself (AccountHelper.saveAccount after a login), so adding one from the system
 * settings is refused; a token is handed out only when AccountHelper has stored one.
 */
class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        unsupported()

    override fun addAccount(
        response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
        requiredFeatures: Array<out String>?, options: Bundle?
    ): Bundle = unsupported()

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle =
        unsupported()

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?, account: Account, authTokenType: String?, options: Bundle?
    ): Bundle {
        // peekAuthToken only reads AccountManager's cache and does not call back into this
        // authenticator, so a missing token ends here with ERROR_CODE_BAD_AUTHENTICATION.
        val token = AccountManager.get(context).peekAuthToken(account, authTokenType)
            ?: return Bundle().apply {
                putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_AUTHENTICATION)
                putString(AccountManager.KEY_ERROR_MESSAGE, "No token stored; log in again.")
            }
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, token)
        }
    }

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?
    ): Bundle = unsupported()

    /**
     * True only for a null or empty feature list; asking for any feature gives false.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, features.isNullOrEmpty()) }

    /**
     * Shared by the four refused operations. Its code is ERROR_CODE_UNSUPPORTED_OPERATION, which
     * differs from the login failure that getAuthToken reports.
     */
    private fun unsupported() = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "Accounts are managed inside the app.")
    }
}
