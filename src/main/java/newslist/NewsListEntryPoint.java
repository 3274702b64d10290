package newslist;

import org.sollador.android.ui.fragment.news.list.FragmentNewsList;

/**
 * Entry point through which FragmentNewsList receives its members.
 */
public interface NewsListEntryPoint {
  void injectFragmentNewsList(FragmentNewsList fragment);
}
