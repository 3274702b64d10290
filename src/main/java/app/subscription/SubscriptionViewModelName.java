package app.subscription;


import dagger.internal.Preconditions;

/**
 * View model name implementation of {@link Companion}
 **/
public final class SubscriptionViewModelName {

    /**
     * Returns the subscription view model class name after the Preconditions.checkNotNullFromProvides check.
     */
    public static String viewModelName() {
        return Preconditions.checkNotNullFromProvides(SubscriptionViewModelClassName.viewModelName());
    }
}
