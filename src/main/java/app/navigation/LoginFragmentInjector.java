/*
 * Injection entry point that fills the members of a FragmentLogin.
 */
package app.navigation;

import org.sollador.android.ui.fragment.login.FragmentLogin;

public interface LoginFragmentInjector  {
  void inject(FragmentLogin fragmentLogin);
}
