package app.useract.hilt;

// Fully qualified name of the user activity view model.
public final class UserActViewModelName {
    public static String getName() {
        // The literal is not tied to the class, so renaming the class needs this string updated.
        return "org.sollador.android.ui.fragment.userAct.FragmentUserActViewModel";
    }
}
