/*
 * Provides the search view model class name, with Dagger's null check.
 */
package search;

public final class SearchViewModelClassNameProvider {
  public static String provideClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchViewModelClassName.viewModelClassName());
  }
}
