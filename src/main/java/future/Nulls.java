package future;

public final class Nulls {
  /** Returns {@code null} typed as any type. */
  public static <T> T nullValue() {
    // Unchecked: the caller picks T, and the result is always null.
    return null;
  }
}
