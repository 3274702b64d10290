package app.subscription;

import factory.Companion;

import injection.ProvidedValues;

/**
 * View model name implementation of {@link Companion}
 **/
public final class SubscriptionViewModelName implements Companion {

    /**
     * Returns the subscription view model class name after the ProvidedValues not-null check.
     */
    public static String viewModelName() {
        return ProvidedValues.checkNotNull(SubscriptionViewModelClassName.viewModelName());
    }
}
