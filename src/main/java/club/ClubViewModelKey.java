package club;

/**
 * Key of the view model in the app graph's view-model map: its fully qualified class name.
 */
public final class ClubViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.fragment.club.FragmentClubViewModel";
  }
}
