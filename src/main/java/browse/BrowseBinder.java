/*
 * Assigns the given AppExecutors to the browse fragment's appExecutors field, replacing any
 * earlier value.
 */
package browse;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.browse.FragmentBrowse;

public final class BrowseBinder {
  public static void bindPresenter(FragmentBrowse browse, AppExecutors appExecutors) {
    browse.appExecutors = appExecutors;
  }
}
