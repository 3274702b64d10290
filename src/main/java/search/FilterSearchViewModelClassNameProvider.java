package search;

public final class FilterSearchViewModelClassNameProvider implements c8.a_2 {
  public static String provideClassName() {
    // The string itself is defined in FilterSearchViewModelClassName, not here.
    return l7.b.d(FilterSearchViewModelClassName.viewModelClassName());
  }
}
