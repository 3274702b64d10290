/*
 * Provides the award view model key, failing if it is null.
 */
package app.reward.nav;


import dagger.internal.Preconditions;

public final class AwardViewModelKeyProvider {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(FragmentAwardViewModelKey.getKey());
    }
}
