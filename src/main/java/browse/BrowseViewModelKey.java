/*
 * Returns the browse view model's class name, throwing NullPointerException if it were null.
 */
package browse;


import dagger.internal.Preconditions;

public final class BrowseViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(BrowseViewModelName.getViewModelName());
  }
}
