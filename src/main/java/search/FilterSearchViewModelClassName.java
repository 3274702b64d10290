/*
 * Returns the filter search view model's fully qualified class name.
 */
package search;

public final class FilterSearchViewModelClassName {
  public static String viewModelClassName() {
    return "org.sollador.android.ui.fragment.search.FragmentFilterSearchViewModel";
  }
}
