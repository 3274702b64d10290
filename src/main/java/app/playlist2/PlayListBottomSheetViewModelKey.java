package app.playlist2;


import dagger.internal.Preconditions;

public final class PlayListBottomSheetViewModelKey {
  public static String provide() {
    // Returns the constant view model name through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(PlayListBottomSheetViewModelNames.getViewModelName());
  }
}
