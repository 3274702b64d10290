/*
 * Returns LoginShareViewModelName's class name, throwing NullPointerException if it is null.
 */
package app.navigation;


import dagger.internal.Preconditions;

public final class LoginShareViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
      LoginShareViewModelName.getClassName());
  }
}
