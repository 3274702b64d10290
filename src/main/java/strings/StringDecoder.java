package strings;

/**
 * Decoder the view-model keys pass their names through. The names given to it are plain class
 * names (see *ViewModelName), so it hands them back as they are.
 */
public final class StringDecoder {
  private StringDecoder() {}

  public static String decode(String value) {
    return value;
  }
}
