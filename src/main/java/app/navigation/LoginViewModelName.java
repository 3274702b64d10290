/*
 * Supplies the fully qualified class name of the login view model.
 */
package app.navigation;

public final class LoginViewModelName {
  public static String getClassName() {
    return "org.sollador.android.ui.fragment.login.FragmentLoginViewModel";
  }
}
