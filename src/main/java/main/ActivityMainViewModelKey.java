package main;

/**
 * Key of the main activity's view model in the app graph's view-model map: its fully qualified
 * class name.
 */
public final class ActivityMainViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.activity.main.ActivityMainViewModel";
  }
}
