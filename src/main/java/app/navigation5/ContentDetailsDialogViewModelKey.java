/*
 * Supplies the dialog view model's class name, throwing if it is null.
 */
package app.navigation5;


import dagger.internal.Preconditions;

public final class ContentDetailsDialogViewModelKey {

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(ContentDetailsDialogViewModelName.getClassName());
  }

 
}
