package app.details;


import dagger.internal.Preconditions;

public final class LotteryViewModelKey {
  /**
   * Returns the constant view model name through Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LotteryViewModelNames.getViewModelName());
  }
}
