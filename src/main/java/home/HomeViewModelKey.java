package home;

/**
 * Key of the home view model in the app graph's view-model map: its fully qualified class name.
 */
public final class HomeViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.fragment.home.FragmentHomeViewModel";
  }
}
