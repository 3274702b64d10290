/*
 * Gives the fully qualified class name of the in-app message view model.
 */
package app.inappmessage.hilt;

public final class InAppMessageViewModelName {

    public static String getViewModelClassName() {
        return "org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessageViewModel";
    }
}
