package app.navigation;

import keys.KeyProvider;

import checks.ProvisionChecks;

public final class LoginShareViewModelKey implements KeyProvider {
  public static String getKey() {
    // The key is the view model class name, checked to be non-null.
    return ProvisionChecks.checkNotNull(
      LoginShareViewModelName.getClassName());
  }
}
