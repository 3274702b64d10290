package splash;

import org.sollador.android.ui.fragment.splash.FragmentSplash;

/**
 * Injects the dependencies of org.sollador.android.ui.fragment.splash.FragmentSplash.
 */
public interface SplashInjector {
  /**
   * Called at most once per fragment instance, from injectIfNeeded in SplashHiltBase.
   */
  void inject(FragmentSplash fragment);
}
