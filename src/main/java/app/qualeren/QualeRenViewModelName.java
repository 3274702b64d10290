/*
 * Provides the full ViewModel class name that QualeRenViewModelKey hands to StringDecoder.decode.
 */
package app.qualeren;

public final class QualeRenViewModelName {
    public static String getViewModelName() {
        return "org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRenViewModel";
    }
}
