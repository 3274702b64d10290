package club;

import org.sollador.android.ui.fragment.club.FragmentClubWebView;

/**
 * Entry point through which FragmentClubWebView receives its members.
 */
public interface ClubWebViewEntryPoint {
  void injectFragmentClubWebView(FragmentClubWebView fragment);
}
