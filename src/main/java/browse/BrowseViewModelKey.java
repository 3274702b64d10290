package browse;

import c8.a_2;

import l7.b;

public final class BrowseViewModelKey implements a_2 {
  /**
   * Key taken from the browse view model's fully qualified name.
   */
  public static String getViewModelKey() {
    return b.d(BrowseViewModelName.getViewModelName());
  }
}
