package videosettings;

import org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettings;

/**
 * Entry point through which FragmentVideoSettings receives its members.
 */
public interface VideoSettingsEntryPoint {
  void injectFragmentVideoSettings(FragmentVideoSettings fragment);
}
