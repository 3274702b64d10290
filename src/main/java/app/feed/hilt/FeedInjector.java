/*
 * Injection entry point that HiltFeedFragmentBase casts its component to, for FragmentFeed.
 */
package app.feed.hilt;

import org.sollador.android.ui.fragment.feed.FragmentFeed;

public interface FeedInjector {
  void inject(FragmentFeed fragment);
}
