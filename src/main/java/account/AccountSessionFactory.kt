/*
 * Turns a stored login into an AccountHelper session for the device's system account. When no
 * system account exists but a login token is still kept in preferences, it copies the saved user
 * into a new account, wipes the preferences except the device id, and returns at once. When an
 * account already exists but lacks a user mode, it fills in the missing profile fields once. Any
 * exception is printed and swallowed, so the caller still gets a session, possibly only partly set
 * up.
 */
package account

import account2.AccountHelper
import android.accounts.AccountManager
import android.content.Context
import preferences.PreferencesManager
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.core.model.User

class AccountSessionFactory {

    fun accountManager(context: Context): AccountManager = AccountManager.get(context)

    /**
     * The session is built before any checks, so every path returns an AccountHelper even if
     * migration fails or is skipped.
     */
    fun loadSession(
        context: Context,
        accountManager: AccountManager,
        preferencesManager: PreferencesManager,
    ): AccountHelper {
        val session = AccountHelper(context, accountManager)
        try {
            // Migration from preferences runs only when the system has no account yet.
            if (AccountHelper.hasAccount(context).not()) {
                val token = preferencesManager.getString(context.getString(R.string.userToken), "").orEmpty()

                // A missing token reads as the default empty string, so nothing is migrated, and
                // the later account check also fails.
                if (token.isNotEmpty()) {

                    val user = Gson().fromJson(
                        preferencesManager.getString(context.getString(R.string.userData), ""), User::class.java
                    )

                    // The password is "*#" followed by the phone number, the same value
                    // updatePassword sets in the backfill branch.
                    session.saveAccount(user, "*#" + user.phoneNo)
                    session.setUserData(context.getString(R.string.userMode), "USER")
                    session.setUserData(context.getString(R.string.inviteCode), user.inviteCode ?: "UNKNOWN")
                    session.setUserData(context.getString(R.string.referrerId),
                        preferencesManager.getString(context.getString(R.string.referrer), "")
                            .orEmpty())
                    // A missing gift flag is stored as "false".
                    session.setUserData(context.getString(R.string.usedGiftPackage),
                        preferencesManager.getString(context.getString(R.string.usedGiftCode), "false")
                            ?: "false")
                    session.setUserData(context.getString(R.string.sourceChannel), user.sourceChannel ?: "UNKNOWN")

                    // The device id is read before clear() and written back after it, so it is the
                    // only preference that survives the wipe.
                    val deviceUniqueId = preferencesManager.getString(R.string.userDeviceId, "UNKNOWN") ?: "UNKNOWN"
                    preferencesManager.clear()
                    preferencesManager.putString(R.string.userDeviceId, deviceUniqueId)
                    // Returning here skips the backfill below, which a fresh account does not
                    // need.
                    return session
                }
            }
            if (AccountHelper.hasAccount(context)) {
                // A null user mode marks an account not yet backfilled; setting it below means
                // this block runs once per account.
                if (session.getUserData(context.getString(R.string.userMode)) == null) {
                    // The profile is parsed from the account's own stored user JSON, not from
                    // preferences.
                    val user = Gson().fromJson(session.getUserData(context.getString(R.string.userData)), User::class.java)
                    session.setToken(session.getUserData(context.getString(R.string.userToken)))
                    session.updatePassword("*#" + user.phoneNo)
                    session.setUserPhone(user.phoneNo.orEmpty())
                    // A null field is stored as an empty value.
                    session.setFirstName(user.firstName.orEmpty())
                    session.setUserName(user.userName.orEmpty())
                    session.setAvatar(user.avatarUrl.orEmpty())
                    session.setUserData(context.getString(R.string.userMode), "USER")
                    session.setUserData(context.getString(R.string.inviteCode), user.inviteCode ?: "UNKNOWN")
                    session.setUserData(context.getString(R.string.sourceChannel), user.sourceChannel ?: "UNKNOWN")
                }
            }
        } catch (e: Exception) {
            // The exception is only logged; the session is returned in whatever state it reached.
            e.printStackTrace()
        }
        return session
    }
}
