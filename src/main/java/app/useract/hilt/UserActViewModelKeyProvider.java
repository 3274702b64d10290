/*
 * Returns the user activity view model's class name and fails instead of returning null.
 */
package app.useract.hilt;

import dagger.internal.Preconditions;

public final class UserActViewModelKeyProvider {
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(UserActViewModelName.getName());
  }
}
