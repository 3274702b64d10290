package listcategory;

import org.sollador.android.ui.fragment.listCategory.FragmentListCategory;

/**
 * Entry point through which FragmentListCategory receives its members.
 */
public interface ListCategoryEntryPoint {
  void injectFragmentListCategory(FragmentListCategory fragment);
}
