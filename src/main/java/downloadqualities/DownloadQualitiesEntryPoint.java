package downloadqualities;

import org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualities;

/**
 * Entry point through which FragmentDownloadQualities receives its members.
 */
public interface DownloadQualitiesEntryPoint {
  void injectFragmentDownloadQualities(FragmentDownloadQualities fragment);
}
