/*
 * Returns the news details view model's class name, throwing NullPointerException if it were null.
 */
package newsdetails;


import dagger.internal.Preconditions;

public final class NewsDetailsViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NewsDetailsViewModelName.getViewModelName());
  }
}
