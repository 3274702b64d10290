package account;

import android.accounts.AccountManager;
import android.content.Context;

import c8.a_2;

import l7.b;

public final class AccountManagerFactory implements a_2 {
    /**
     * Returns the account manager that the session factory supplies for this context.
     */
    public static AccountManager getAccountManager(AccountSessionFactory accountSessionFactory,
            Context context) {
        return b.d(accountSessionFactory.accountManager(context));
    }
}
