/*
 * Supplies the content details view model's class name, throwing if it is null.
 */
package app.navigation5;


import dagger.internal.Preconditions;

public final class ContentDetailsViewModelKey {

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(ContentDetailsViewModelName.getClassName());
  }

 
}
