package taggedfeed;

import app.feed.tagged.TaggedFeedDetailsFragment;

/**
 * Entry point through which TaggedFeedDetailsFragment receives its members.
 */
public interface TaggedFeedDetailsEntryPoint {
  void injectTaggedFeedDetailsFragment(TaggedFeedDetailsFragment fragment);
}
