package videosettings;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettings;

/**
 * Sets the members that the app graph injects into FragmentVideoSettings.
 */
public final class VideoSettingsFragmentInjector {
  public static void injectAppExecutors(FragmentVideoSettings fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
