package app.navigation5;

import c8.a_2;

import l7.b;

public final class ContentDetailsDialogViewModelKey implements a_2 {

  /**
   * Built from the dialog view-model name, so both must stay in step.
   */
  public static String getClassName() {
    return b.d(ContentDetailsDialogViewModelName.getClassName());
  }

 
}
