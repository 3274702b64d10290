/*
 * Holds the fully qualified view model class name used as the key for the no-internet-connection
 * view model.
 */
package app.download.nav;

public final class FragmentNoInternetConnectionViewModelKey {

    private static final String FRAGMENT_NO_INTERNET_CONNECTION_VIEW_MODEL = "org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnectionViewModel";

    public static String getKey() {
        return FRAGMENT_NO_INTERNET_CONNECTION_VIEW_MODEL;
    }
}
