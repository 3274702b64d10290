/*
 * Injection entry point that HiltUserActFragmentBase casts its component to, for FragmentUserAct.
 */
package app.useract.hilt;

import org.sollador.android.ui.fragment.userAct.FragmentUserAct;

public interface UserActInjector {
  void inject(FragmentUserAct fragment);
}
