package app.download.nav;

import binding.BindingFactory;

import checks.ProvisionChecks;

public final class NoInternetConnectionViewModelKeyProvider implements BindingFactory {
    public static String getKey() {
        // Always returns the same constant from FragmentNoInternetConnectionViewModelKey.
        return ProvisionChecks.checkNotNull(FragmentNoInternetConnectionViewModelKey.getKey());
    }
}
