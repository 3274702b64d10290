package search;

public final class SearchViewModelClassNameProvider implements c8.a_2 {
  public static String provideClassName() {
    // The string itself is defined in SearchViewModelClassName, not here.
    return l7.b.d(SearchViewModelClassName.viewModelClassName());
  }
}
