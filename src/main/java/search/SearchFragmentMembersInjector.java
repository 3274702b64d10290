/*
 * Injects the given AppExecutors into the search fragment's appExecutors field by direct
 * assignment.
 */
package search;

import org.sollador.android.ui.fragment.search.FragmentSearch;

import app.adapter.AppExecutors;

public final class SearchFragmentMembersInjector {
  public static void injectFactory(FragmentSearch instance, AppExecutors factory) {
    instance.appExecutors = factory;
  }
}
