/*
 * Returns the notification feed view model's class name and fails instead of ever returning null.
 */
package app.feed.hilt;

import dagger.internal.Preconditions;

public final class FeedNotificationViewModelKeyProvider {
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(FeedNotificationViewModelName.getName());
  }
}
