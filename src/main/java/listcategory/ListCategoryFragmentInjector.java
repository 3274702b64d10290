package listcategory;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.listCategory.FragmentListCategory;

/**
 * Sets the members that the app graph injects into FragmentListCategory.
 */
public final class ListCategoryFragmentInjector {
  public static void injectAppExecutors(FragmentListCategory fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
