/*
 * Returns the fully qualified class name of the dialog's view model.
 */
package app.navigation5;

public final class ContentDetailsDialogViewModelName {

  public static String getClassName() {
    return "org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialogViewModel";
  }

 
}
