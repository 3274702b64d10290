package playlist;

import app.playlist.PlayListTabItemFragment;

/**
 * Entry point through which PlayListTabItemFragment receives its members.
 */
public interface PlayListTabEntryPoint {
  void injectPlayListTabFragment(PlayListTabItemFragment fragment);
}
