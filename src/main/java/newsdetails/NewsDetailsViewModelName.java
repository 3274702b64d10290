/*
 * Supplies the fully qualified class name of the news details view model.
 */
package newsdetails;

public final class NewsDetailsViewModelName {
  public static String getViewModelName() {
    return "org.sollador.android.ui.fragment.news.details.FragmentNewsDetailsViewModel";
  }
}
