/*
 * Injection entry point that fills the members of a FragmentAges.
 */
package app.ui.ages;

import org.sollador.android.ui.fragment.age.FragmentAges;

public interface AgesFragmentInjector  {
  void inject(FragmentAges fragmentAges);
}
