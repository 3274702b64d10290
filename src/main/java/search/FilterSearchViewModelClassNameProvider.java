/*
 * Exposes that view model class name, throwing NullPointerException if it were null.
 */
package search;

public final class FilterSearchViewModelClassNameProvider {
  public static String provideClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FilterSearchViewModelClassName.viewModelClassName());
  }
}
