/*
 * Returns the fully qualified history view model class name as a constant.
 */
package contenthistory;

public final class ContentHistoryViewModelName {
  public static String viewModelClassName() {
    return "org.sollador.android.ui.fragment.contentHistory.FragmentContentHistoryViewModel";
  }
}
