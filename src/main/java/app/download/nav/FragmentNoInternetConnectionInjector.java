/*
 * Contract through which the Hilt component injects a FragmentNoInternetConnection;
 * BaseNoConnectionFragment casts its component to this type.
 */
package app.download.nav;

import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection;

/** Interface for injecting a {@link org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection}. */
public interface FragmentNoInternetConnectionInjector {
  void inject(FragmentNoInternetConnection baseClass);
}
