package app.feed.hilt;

import app.checks.Checks;
import app.di.ValueFactory;

public final class FeedViewModelKeyProvider implements ValueFactory {
  /**
   * Fails at once if the name source yields null.
   */
  public static String getName() {
    return Checks.checkNotNull(FeedViewModelName.getName());
  }
}
