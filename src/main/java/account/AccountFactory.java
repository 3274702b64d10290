/*
 * Loads the AccountHelper from the session factory using the context, account manager and
 * preferences, and throws NullPointerException through Dagger's Preconditions if the result is
 * null.
 */
package account;

import account2.AccountHelper;

import android.accounts.AccountManager;
import android.content.Context;


import dagger.internal.Preconditions;

import preferences.PreferencesManager;

public final class AccountFactory {
    public static AccountHelper createAccount(AccountSessionFactory accountSessionFactory, Context context,
            AccountManager loadAccountManager, PreferencesManager preferencesManager) {
        return Preconditions.checkNotNullFromProvides(accountSessionFactory.loadSession(context, loadAccountManager, preferencesManager));
    }
}
