package playlistdetails;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetails;

/**
 * Sets the members that the app graph injects into FragmentPlayListDetails.
 */
public final class PlayListDetailsFragmentInjector {
  public static void injectAppExecutors(FragmentPlayListDetails fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
