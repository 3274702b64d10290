package app.useract.hilt;

import app.checks.Checks;
import app.di.ValueFactory;

public final class UserActViewModelKeyProvider implements ValueFactory {
  public static String getName() {
    // Fails at once if the name source yields null.
    return Checks.checkNotNull(UserActViewModelName.getName());
  }
}
