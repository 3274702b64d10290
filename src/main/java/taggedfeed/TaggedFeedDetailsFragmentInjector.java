package taggedfeed;

import app.adapter.AppExecutors;

import app.feed.tagged.TaggedFeedDetailsFragment;

/**
 * Sets the members that the app graph injects into TaggedFeedDetailsFragment.
 */
public final class TaggedFeedDetailsFragmentInjector {
  public static void injectAppExecutors(TaggedFeedDetailsFragment fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
