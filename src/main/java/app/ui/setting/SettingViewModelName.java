/*
 * Returns the fully qualified class name of the settings view model.
 */
package app.ui.setting;

public final class SettingViewModelName {

  public static String getClassName() {
    return "org.sollador.android.ui.fragment.setting.FragmentSettingViewModel";
  }

 
}
