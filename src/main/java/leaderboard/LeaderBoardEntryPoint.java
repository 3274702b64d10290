package leaderboard;

import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoard;

/**
 * Entry point through which FragmentLeaderBoard receives its members.
 */
public interface LeaderBoardEntryPoint {
  void injectFragmentLeaderBoard(FragmentLeaderBoard fragment);
}
