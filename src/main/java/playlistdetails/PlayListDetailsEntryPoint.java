package playlistdetails;

import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetails;

/**
 * Entry point through which FragmentPlayListDetails receives its members.
 */
public interface PlayListDetailsEntryPoint {
  void injectFragmentPlayListDetails(FragmentPlayListDetails fragment);
}
