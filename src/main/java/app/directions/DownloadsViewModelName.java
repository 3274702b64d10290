package app.directions;


import dagger.internal.Preconditions;

/**
 * View model name implementation of {@link Companion}
 **/
public final class DownloadsViewModelName {

    /**
     * Returns the downloads view model class name after the Preconditions.checkNotNullFromProvides check.
     */
    public static String viewModelName() {
        return Preconditions.checkNotNullFromProvides(DownloadsViewModelClassName.viewModelName());
    }
}
