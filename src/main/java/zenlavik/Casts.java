/*
 * Performs an unchecked generic cast; a mismatch surfaces where the result is used.
 */
package zenlavik;

@SuppressWarnings("unchecked")
public final class Casts {
  public static <T> T cast(Object o) {
    return (T) o;
  }
}
