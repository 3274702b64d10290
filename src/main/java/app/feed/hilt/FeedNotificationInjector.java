/*
 * Injection entry point that HiltFeedNotificationFragmentBase casts its component to, for
 * FragmentFeedNotification.
 */
package app.feed.hilt;

import org.sollador.android.ui.fragment.feed.FragmentFeedNotification;

public interface FeedNotificationInjector {
  void inject(FragmentFeedNotification fragment);
}
