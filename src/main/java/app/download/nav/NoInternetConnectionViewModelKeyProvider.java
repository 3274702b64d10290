/*
 * Provides the no-internet-connection view model key, failing if it is null.
 */
package app.download.nav;


import dagger.internal.Preconditions;

public final class NoInternetConnectionViewModelKeyProvider {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(FragmentNoInternetConnectionViewModelKey.getKey());
    }
}
