/*
 * Supplies the settings view model's class name, throwing if it is null.
 */
package app.ui.setting;


import dagger.internal.Preconditions;

public final class SettingViewModelKey {

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(SettingViewModelName.getClassName());
  }

 
}
