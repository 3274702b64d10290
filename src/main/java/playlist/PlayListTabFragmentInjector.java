package playlist;

import app.adapter.AppExecutors;

import app.playlist.PlayListTabItemFragment;

/**
 * Sets the members that the app graph injects into PlayListTabItemFragment.
 */
public final class PlayListTabFragmentInjector {
  public static void injectAppExecutors(PlayListTabItemFragment fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
