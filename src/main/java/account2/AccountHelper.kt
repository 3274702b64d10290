/*
 * Stores one signed-in user in the Android AccountManager, under an account type read from the
 * app's manifest meta-data. Every read and write targets the first account of that type, looked up
 * again on each access, and does nothing or returns null or empty when there is none. saveAccount
 * either creates that account or refreshes it. It keeps the whole user as Gson JSON plus a few
 * fields as separate user data, alongside "token" and "refresh_token" auth tokens.
 */
package account2

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.util.getAppName
import com.google.gson.Gson
import org.sollador.android.core.model.User

@SuppressLint("MissingPermission")
class AccountHelper(
    val context: Context,
    val accountManager: AccountManager
) {
    /**
     * Read once when the helper is built; orEmpty turns a missing "account_type" entry into an
     * empty string.
     */
    private val accountType =
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            .getString("account_type").orEmpty()

    /**
     * A getter, not a cached value, so code that runs right after addAccountExplicitly already
     * sees the new account.
     */
    val accounts: Array<Account> get() = accountManager.getAccountsByType(accountType)

    /**
     * Null when there is no account or the "user" entry is null or empty; otherwise the stored
     * JSON is parsed back into a User.
     */
    val user: User?
        get() {
            return accounts.getOrNull(0)?.let { account ->
                val data = accountManager.getUserData(account, "user")
                if (data.isNullOrEmpty()) return null
                Gson().fromJson(data, User::class.java)
            }
        }

    val authToken: String? get() = accounts.getOrNull(0)?.let { accountManager.peekAuthToken(it, "token") }

    /**
     * These getters fall back to "" both when no account exists and when the key was never stored.
     */
    val firstName get() = accounts.getOrNull(0)?.let { accountManager.getUserData(it, "first_name") } ?: ""
    val userName get() = accounts.getOrNull(0)?.let { accountManager.getUserData(it, "user_name") } ?: ""
    val userPhone get() = accounts.getOrNull(0)?.let { accountManager.getUserData(it, "user_phone") } ?: ""
    val avatar get() = accounts.getOrNull(0)?.let { accountManager.getUserData(it, "avatar") } ?: ""
    /**
     * Unlike the named getters, this returns null instead of "" for a missing account or key.
     */
    fun getUserData(key: String) = accounts.getOrNull(0)?.let { accountManager.getUserData(it, key) }

    fun saveAccount(user: User, password: String?) {
        // First save: the account name is the app name, and the user data goes in through the
        // Bundle given to addAccountExplicitly.
        if (accounts.isEmpty()) {//No account before
            val account = Account(getAppName(context), accountType)
            val bundle = Bundle().apply {
                //set json as user object
                putString("user", Gson().toJson(user))
                //Save some user data separately
                putString("user_phone", user.phoneNo)
                putString("user_name", user.userName)
                putString("first_name", user.firstName)
                putString("avatar", user.avatarUrl)
            }
            accountManager.addAccountExplicitly(account, password, bundle)
            accountManager.setAuthToken(account, "token", user.token)
            // Re-queries the accounts so the registered account is used, falling back to the
            // locally built one if the lookup comes back empty.
            accountManager.setAuthToken(accounts.firstOrNull() ?: account, "refresh_token", user.refreshToken)
        } else {
            // Existing account: the tokens and every user-data entry are overwritten in place, and
            // the password is left as it is.
            accountManager.setAuthToken(accounts.first(), "token", user.token)
            accountManager.setAuthToken(accounts.first(), "refresh_token", user.refreshToken)
            //update user
            Gson().toJson(user).let { json -> setUserData("user", json) }
            //update some part of user's data
            setUserData("user_phone", user.phoneNo.orEmpty())
            setUserData("user_name", user.userName.orEmpty())
            setUserData("first_name", user.firstName.orEmpty())
            setUserData("avatar", user.avatarUrl.orEmpty())
        }
    }

    fun updatePassword(newPass: String?) {
        if (accounts.isNotEmpty()) {
            // Nothing happens without an account; a null newPass is passed straight to
            // setPassword.
            val token = authToken
            val refreshToken = accountManager.peekAuthToken(accounts[0], "refresh_token")
            // Changing the password clears the account's stored auth tokens, so the tokens are read
            // first and written back afterwards.
            accountManager.setPassword(accounts[0], newPass)
            setToken(token)
            accountManager.setAuthToken(accounts[0], "refresh_token", refreshToken)
        }
    }

    /**
     * This and the setters below write only to the first account and silently skip when none
     * exists.
     */
    fun setToken(token: String?) {
        if (accounts.isNotEmpty()) accountManager.setAuthToken(accounts[0], "token", token)
    }

    fun setUser(user: User) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], "user", Gson().toJson(user))
    }

    fun setFirstName(username: String) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], "first_name", username)
    }

    fun setUserPhone(phone: String) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], "user_phone", phone)
    }

    fun setAvatar(avatar: String) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], "avatar", avatar)
    }

    fun setUserName(username: String) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], "user_name", username)
    }

    fun setUserData(key: String, value: String) {
        if (accounts.isNotEmpty()) accountManager.setUserData(accounts[0], key, value)
    }

    @Suppress("DEPRECATION")
    fun removeAccount() {
        // From API 22 the Activity overload is used when the context is an Activity, otherwise
        // null. Both calls pass no callback, so the result of the removal is not observed here.
        if (accounts.isNotEmpty()) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            accountManager.removeAccount(accounts[0], context as? Activity, null, null)
        else accountManager.removeAccount(accounts[0], null, null)
    }

    companion object {
        /**
         * Each call builds a fresh helper over the system AccountManager, so no instance has to be
         * kept around.
         */
        fun hasAccount(context: Context): Boolean {
            return AccountHelper(context, AccountManager.get(context)).accounts.isNotEmpty()
        }

        fun logout(context: Context) {
            AccountHelper(context, AccountManager.get(context)).removeAccount()
        }
    }

}
