package search;

import org.sollador.android.ui.fragment.search.FragmentFilterSearch;

/**
 * The filter search base fragment casts the result of b() to this type before injecting.
 */
public interface FilterSearchFragmentInjector {
  /**
   * Injects dependencies into the fragment.
   */
  void injectFragmentFilterSearch(FragmentFilterSearch fragment);
}
