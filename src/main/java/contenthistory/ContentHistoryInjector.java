/*
 * ContentHistoryHiltBase casts its generated component to this interface and calls it once to
 * inject the fragment.
 */
package contenthistory;

import org.sollador.android.ui.fragment.contentHistory.FragmentContentHistory;

/**
 * Injects the dependencies of org.sollador.android.ui.fragment.contentHistory.FragmentContentHistory.
 */
public interface ContentHistoryInjector {
  void inject(FragmentContentHistory fragment);
}
