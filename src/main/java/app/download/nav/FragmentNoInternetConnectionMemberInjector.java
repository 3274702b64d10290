/*
 * Assigns the NetworkStatusTracker dependency to a FragmentNoInternetConnection's field during
 * injection.
 */
package app.download.nav;

import app.di.provider.NetworkStatusTracker;

import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection;

/* Class for injecting members in a {@link org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection}. */
public final class FragmentNoInternetConnectionMemberInjector {
  public FragmentNoInternetConnectionMemberInjector() {}

  public static void injectMember(FragmentNoInternetConnection instance, NetworkStatusTracker networkStatusTracker) {
    // The field is written as given, so a null tracker is stored unchecked.
    instance.networkStatusTracker = networkStatusTracker;
  }
}
