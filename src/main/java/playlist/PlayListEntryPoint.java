package playlist;

import org.sollador.android.ui.fragment.playList.FragmentPlayList;

/**
 * Entry point through which FragmentPlayList receives its members.
 */
public interface PlayListEntryPoint {
  void injectFragmentPlayList(FragmentPlayList fragment);
}
