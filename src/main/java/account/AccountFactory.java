package account;

import account2.AccountHelper;

import android.accounts.AccountManager;
import android.content.Context;

import c8.a_2;

import l7.b;

import preferences.PreferencesManager;

public final class AccountFactory implements a_2 {
    /**
     * Builds the helper from a session loaded with this context, account manager and preferences.
     */
    public static AccountHelper createAccount(AccountSessionFactory accountSessionFactory, Context context,
            AccountManager loadAccountManager, PreferencesManager preferencesManager) {
        return b.d(accountSessionFactory.loadSession(context, loadAccountManager, preferencesManager));
    }
}
