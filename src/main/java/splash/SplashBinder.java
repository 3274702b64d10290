/*
 * A single static method copies a NetworkStatusTracker onto the splash fragment's field.
 */
package splash;

import org.sollador.android.ui.fragment.splash.FragmentSplash;

import app.di.provider.NetworkStatusTracker;

/**
 * Sets the injected fields of FragmentSplash.
 */
public final class SplashBinder {
  public static void injectPresenter(FragmentSplash target, NetworkStatusTracker networkStatusTracker) {
    // Plain assignment with no null check, so a later call overwrites the earlier tracker.
    target.networkStatusTracker = networkStatusTracker;
  }
}
