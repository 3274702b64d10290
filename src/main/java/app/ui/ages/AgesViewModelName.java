/*
 * Supplies the fully qualified class name of the ages view model.
 */
package app.ui.ages;

public final class AgesViewModelName {
  public static String getClassName() {
    return "org.sollador.android.ui.fragment.age.FragmentAgesViewModel";
  }
}
