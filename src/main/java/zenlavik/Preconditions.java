/*
 * Guard helpers that throw rather than return a status. checkArgument raises
 * IllegalArgumentException and checkState raises IllegalStateException, each with a String.format
 * message built only on failure. checkNotNull returns its argument or throws NullPointerException
 * through Objects.requireNonNull.
 */
package zenlavik;

import java.util.Objects;

public final class Preconditions {
  public static void checkArgument(boolean expression, String errorMessageFormat, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessageFormat, errorMessageArgs));
    }
  }

  public static void checkState(boolean expression, String errorMessageFormat, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalStateException(String.format(errorMessageFormat, errorMessageArgs));
    }
  }

  public static <T> T checkNotNull(T reference) {
    return Objects.requireNonNull(reference);
  }

  public static <T> T checkNotNull(T reference, String errorMessage) {
    return Objects.requireNonNull(reference, errorMessage);
  }
}
