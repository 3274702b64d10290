package app.subscription;

import androidx.annotation.NonNull;

import org.sollador.android.ui.fragment.subscription.FragmentSubscription;

/**
 * generatedComponent() is cast to this type, so the fragment component must implement it.
 */
public interface SubscriptionInjector {

    void injectFragment(@NonNull FragmentSubscription fragment);
}
