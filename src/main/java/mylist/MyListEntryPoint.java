package mylist;

import org.sollador.android.ui.fragment.myList.FragmentMyList;

/**
 * Entry point through which FragmentMyList receives its members.
 */
public interface MyListEntryPoint {
  void injectFragmentMyList(FragmentMyList fragment);
}
