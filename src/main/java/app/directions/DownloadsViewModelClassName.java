package app.directions;

/**
 * View model class name of the downloads fragment.
 **/
public final class DownloadsViewModelClassName {

    /**
     * Fully qualified class name of the downloads view model.
     */
    private final static String NAME = "org.sollador.android.ui.fragment.downloads.FragmentDownloadsViewModel";

    public static String viewModelName() {
        return NAME;
    }
}
