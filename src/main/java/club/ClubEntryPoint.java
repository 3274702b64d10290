package club;

import org.sollador.android.ui.fragment.club.FragmentClub;

/**
 * Entry point through which FragmentClub receives its members.
 */
public interface ClubEntryPoint {
  void injectFragmentClub(FragmentClub fragment);
}
