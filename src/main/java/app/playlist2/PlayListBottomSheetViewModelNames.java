package app.playlist2;

/**
 * Holds the fully qualified name of the play list bottom sheet view model.
 */
public final class PlayListBottomSheetViewModelNames {
  public static String getViewModelName() {
    // A plain string, so renaming or moving the class does not update it.
    return "org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetViewModel";
  }
}
