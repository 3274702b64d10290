package app.directions;

import factory.Companion;

import injection.ProvidedValues;

/**
 * View model name implementation of {@link Companion}
 **/
public final class DownloadsViewModelName implements Companion {

    /**
     * Returns the downloads view model class name after the ProvidedValues not-null check.
     */
    public static String viewModelName() {
        return ProvidedValues.checkNotNull(DownloadsViewModelClassName.viewModelName());
    }
}
