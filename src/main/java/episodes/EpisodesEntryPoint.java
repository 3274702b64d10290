package episodes;

import org.sollador.android.ui.fragment.episodes.FragmentEpisodes;

/**
 * Entry point through which FragmentEpisodes receives its members.
 */
public interface EpisodesEntryPoint {
  void injectFragmentEpisodes(FragmentEpisodes fragment);
}
