package home;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.home.FragmentHome;

import app.adapter.AppPermissionRepository;

/**
 * Sets the members that the app graph injects into the home fragment.
 */
public final class HomeFragmentInjector {
  public static void injectAppExecutors(FragmentHome home, AppExecutors appExecutors) {
    home.appExecutors = appExecutors;
  }

  public static void injectPreferenceUtils(FragmentHome home, AppPermissionRepository preferenceUtils) {
    home.preferenceUtils = preferenceUtils;
  }
}
