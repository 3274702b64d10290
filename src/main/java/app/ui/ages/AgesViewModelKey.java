package app.ui.ages;

import keys.KeyProvider;

import checks.ProvisionChecks;

public final class AgesViewModelKey implements KeyProvider {
  /**
   * The key is the view model class name, checked to be non-null.
   */
  public static String getKey() {
    return ProvisionChecks.checkNotNull(
      AgesViewModelName.getClassName());
  }
}
