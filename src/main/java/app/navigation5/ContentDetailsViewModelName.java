/*
 * Returns the fully qualified class name of the content details view model.
 */
package app.navigation5;

public final class ContentDetailsViewModelName {

  public static String getClassName() {
    return "org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel";
  }

 
}
