/*
 * Stores the given AppExecutors in a FragmentFeedNotification's public appExecutors field and
 * touches nothing else.
 */
package app.feed.hilt;

import org.sollador.android.ui.fragment.feed.FragmentFeedNotification;

import app.adapter.AppExecutors;

public final class FeedNotificationBinder {
  public static void setViewModelFactory(
      FragmentFeedNotification injectTarget, AppExecutors appExecutors) {
    injectTarget.appExecutors = appExecutors;
  }
}
