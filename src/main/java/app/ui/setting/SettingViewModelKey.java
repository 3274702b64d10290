package app.ui.setting;

import c8.a_2;

import l7.b;

public final class SettingViewModelKey implements a_2 {

  /**
   * Built from the setting view-model name, so both must stay in step.
   */
  public static String getClassName() {
    return b.d(SettingViewModelName.getClassName());
  }

 
}
