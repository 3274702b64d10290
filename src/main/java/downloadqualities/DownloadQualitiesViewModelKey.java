package downloadqualities;

/**
 * Key of the view model in the app graph's view-model map: its fully qualified class name.
 */
public final class DownloadQualitiesViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualitiesViewModel";
  }
}
