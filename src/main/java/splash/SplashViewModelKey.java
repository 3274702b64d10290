package splash;

import c8.a_2;

import l7.b;

public final class SplashViewModelKey implements a_2 {
  /**
   * The key is derived from the view model's fully qualified class name through b.d.
   */
  public static String viewModelKey() {
    return b.d(SplashViewModelName.viewModelClassName());
  }
}
