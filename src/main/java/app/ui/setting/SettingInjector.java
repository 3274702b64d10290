/*
 * Declares the method that performs field injection on a settings fragment.
 */
package app.ui.setting;

import org.sollador.android.ui.fragment.setting.FragmentSetting;

public interface SettingInjector {

  void inject(FragmentSetting fragment);

}
