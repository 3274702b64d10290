/*
 * Asks the session factory for the AccountManager of a context and throws NullPointerException if
 * it returns null.
 */
package account;

import android.accounts.AccountManager;
import android.content.Context;


import dagger.internal.Preconditions;

public final class AccountManagerFactory {
    public static AccountManager getAccountManager(AccountSessionFactory accountSessionFactory,
            Context context) {
        return Preconditions.checkNotNullFromProvides(accountSessionFactory.accountManager(context));
    }
}
