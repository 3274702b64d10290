package app.reward.nav;

import binding.BindingFactory;

import checks.ProvisionChecks;

public final class AwardViewModelKeyProvider implements BindingFactory {
    public static String getKey() {
        // Always returns the same constant from FragmentAwardViewModelKey.
        return ProvisionChecks.checkNotNull(FragmentAwardViewModelKey.getKey());
    }
}
