package home;

import org.sollador.android.ui.fragment.home.FragmentHome;

/**
 * Entry point through which the home fragment receives its members.
 */
public interface HomeEntryPoint {
  void injectFragmentHome(FragmentHome home);
}
