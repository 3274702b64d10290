/*
 * Injects the given AppExecutors into the filter search fragment by assigning it to its
 * searchState field.
 */
package search;

import org.sollador.android.ui.fragment.search.FragmentFilterSearch;

import app.adapter.AppExecutors;

public final class FilterSearchMembersInjector {
  public static void injectFactory(FragmentFilterSearch instance, AppExecutors factory) {
    instance.searchState = factory;
  }
}
