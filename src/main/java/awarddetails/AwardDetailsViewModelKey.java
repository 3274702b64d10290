package awarddetails;

/**
 * Key of the view model in the app graph's view-model map: its fully qualified class name.
 */
public final class AwardDetailsViewModelKey {
  public static String provide() {
    return "org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetailsViewModel";
  }
}
