/*
 * Returns the splash view model class name after a non-null check.
 */
package splash;


import dagger.internal.Preconditions;

public final class SplashViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelName.viewModelClassName());
  }
}
