/*
 * Declares the inject call that BaseBrowseFragment makes on its component for FragmentBrowse.
 */
package browse;

import org.sollador.android.ui.fragment.browse.FragmentBrowse;

public interface BrowseEntryPoint {
  void inject(FragmentBrowse fragmentBrowse);
}
