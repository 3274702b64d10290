package app.subscription;

/**
 * View model class name of the subscription fragment.
 **/
public final class SubscriptionViewModelClassName {

    /**
     * Fully qualified class name of the subscription view model.
     */
    private final static String NAME = "org.sollador.android.ui.fragment.subscription.FragmentSubscriptionViewModel";

    public static String viewModelName() {
        return NAME;
    }
}
