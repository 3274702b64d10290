/*
 * Supplies the fully qualified class name of the browse fragment's view model.
 */
package browse;

public final class BrowseViewModelName {
  public static String getViewModelName() {
    return "org.sollador.android.ui.fragment.browse.FragmentBrowseViewModel";
  }
}
