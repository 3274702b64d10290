/*
 * Returns AgesViewModelName's class name, throwing NullPointerException if it is null.
 */
package app.ui.ages;


import dagger.internal.Preconditions;

public final class AgesViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
      AgesViewModelName.getClassName());
  }
}
