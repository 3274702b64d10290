/*
 * A single static method copies an executor dependency onto the history fragment's field.
 */
package contenthistory;

import org.sollador.android.ui.fragment.contentHistory.FragmentContentHistory;

import app.adapter.AppExecutors;

/**
 * Sets the injected fields of FragmentContentHistory.
 */
public final class ContentHistoryBinder {
  public static void injectPresenter(FragmentContentHistory target, AppExecutors appExecutors) {
    // Plain assignment with no null check, so a later call overwrites the earlier value.
    target.appExecutors = appExecutors;
  }
}
