package app.details;

/**
 * Holds the fully qualified name of the lottery view model.
 */
public final class LotteryViewModelNames {
  public static String getViewModelName() {
    // A plain string, so renaming or moving the class does not update it.
    return "org.sollador.android.ui.fragment.club.lottery.FragmentLotteryViewModel";
  }
}
