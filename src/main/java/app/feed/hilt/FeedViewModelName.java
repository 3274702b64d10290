package app.feed.hilt;

// Fully qualified name of the feed view model.
public final class FeedViewModelName {
    /**
     * The literal is not tied to the class, so renaming the class needs this string updated.
     */
    public static String getName() {
        return "org.sollador.android.ui.fragment.feed.FragmentFeedViewModel";
    }
}
