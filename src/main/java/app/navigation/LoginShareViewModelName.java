/*
 * Supplies the fully qualified class name of the login share view model.
 */
package app.navigation;

public final class LoginShareViewModelName {
  public static String getClassName() {
    return "org.sollador.android.ui.fragment.login.FragmentLoginShareViewModel";
  }
}
