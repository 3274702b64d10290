package newslist;

import app.adapter.AppExecutors;

import org.sollador.android.ui.fragment.news.list.FragmentNewsList;

/**
 * Sets the members that the app graph injects into FragmentNewsList.
 */
public final class NewsListFragmentInjector {
  public static void injectAppExecutors(FragmentNewsList fragment, AppExecutors appExecutors) {
    fragment.appExecutors = appExecutors;
  }
}
