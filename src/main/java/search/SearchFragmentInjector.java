package search;

import org.sollador.android.ui.fragment.search.FragmentSearch;

/**
 * The search base fragment casts the result of b() to this type before injecting.
 */
public interface SearchFragmentInjector {
  /**
   * Injects dependencies into the fragment.
   */
  void injectFragmentSearch(FragmentSearch fragment);
}
