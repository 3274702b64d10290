package feed;

import app.adapter.AppExecutors;

/* Class for injecting members in a {@link feed.PrimaryFeedDetailsFragment}. */
public final class PrimaryFeedDetailsFragmentInjector {
  public PrimaryFeedDetailsFragmentInjector() {}

  public static void injectAppExecutors(PrimaryFeedDetailsFragment<?> instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
