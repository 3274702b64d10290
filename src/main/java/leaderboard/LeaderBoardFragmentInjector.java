package leaderboard;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoard;

/**
 * Sets the members that the app graph injects into FragmentLeaderBoard.
 */
public final class LeaderBoardFragmentInjector {
  public static void injectAppExecutors(FragmentLeaderBoard fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
