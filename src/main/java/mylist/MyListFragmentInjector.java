package mylist;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.myList.FragmentMyList;

/**
 * Sets the members that the app graph injects into FragmentMyList.
 */
public final class MyListFragmentInjector {
  public static void injectAppExecutors(FragmentMyList fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
