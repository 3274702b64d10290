/*
 * Returns LoginViewModelName's class name, throwing NullPointerException if it is null.
 */
package app.navigation;


import dagger.internal.Preconditions;

public final class LoginViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
      LoginViewModelName.getClassName());
  }
}
