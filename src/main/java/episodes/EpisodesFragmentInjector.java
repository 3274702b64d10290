package episodes;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.episodes.FragmentEpisodes;

/**
 * Sets the members that the app graph injects into FragmentEpisodes.
 */
public final class EpisodesFragmentInjector {
  public static void injectAppExecutors(FragmentEpisodes fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
