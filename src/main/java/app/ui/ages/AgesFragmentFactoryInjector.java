/*
 * Assigns the given AppExecutors straight to the appExecutors field of a FragmentAges instance.
 */
package app.ui.ages;

import org.sollador.android.ui.fragment.age.FragmentAges;

import app.adapter.AppExecutors;

public final class AgesFragmentFactoryInjector {
  public static void setFactory(FragmentAges instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
