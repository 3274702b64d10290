/*
 * Hilt base class for the subscription fragment. It lazily builds a component manager, and when
 * attached it wraps the host context before injecting the fragment a single time through
 * SubscriptionInjector. The wrapped context is what getContext returns and what the layout
 * inflater is cloned with, so inflated views and callers resolve this fragment's component. Both
 * onAttach overloads run the same steps, with guards that make repeated calls harmless. The
 * default ViewModel factory is wrapped for Hilt-provided view models.
 */
package app.subscription;

import app.ui.base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.sollador.android.ui.fragment.subscription.FragmentSubscription;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SubscriptionFragmentBase<Binding extends ViewDataBinding> extends BaseFragment<Binding> implements GeneratedComponentManagerHolder {

    /**
     * The underlying Hilt componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Context wrapped by the component manager for this fragment.
     */
    public ContextWrapper componentContext;

    /**
     * Creates the componentManager for the Fragment.
     */
    @NonNull
    public FragmentComponentManager createComponentManager() {
        // Called at most once per instance, from componentManager() while holding componentLock.
        return new FragmentComponentManager(this);
    }

    /**
     * Whether injection has already run for this fragment.
     */
    public boolean injected = false;
    /**
     * Read from the base context on first attach; when {@code false}, {@link #getContext()}
     * returns {@code null} while no base context is attached.
     */
    public boolean contextInjected;

    /**
     * Lock guarding lazy creation of the componentManager.
     */
    public final Object componentLock = new Object();

    public SubscriptionFragmentBase() {
        super();
    }

    public final FragmentComponentManager componentManager() {
        // Unlocked fast path; the volatile field lets a manager built by another thread be seen
        // fully constructed.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first callers create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void injectIfNeeded() {
        // Wraps once, using the base context set by super.onAttach, and reads contextInjected from
        // that same base context.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the context wrapped for this fragment's component, or {@code null} when no base
     * context is attached and {@link #contextInjected} is not set.
     */
    @Override
    public Context getContext() {
        // Returns null before attach unless contextInjected is true; when it is true, the cached
        // wrapper is returned even with no base context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Covers calls to getContext that arrive before onAttach has wrapped the context.
        injectIfNeeded();
        return componentContext;
    }

    public void inject() {
        // Set before the injector call, so later attaches skip injection, and an injection that
        // throws is not run again.
        if (!injected) {
            injected = true;
            ((SubscriptionInjector) generatedComponent()).injectFragment(
                    (FragmentSubscription) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Superclass first so the base context exists, then wrap, then inject.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware wrapper, so views it inflates can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on first attach, when no wrapper exists; afterwards the activity behind the
        // stored wrapper must be the one passed in.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                 "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    /**
     * Returns the generated component.
     */
    @NonNull
    @Override
    public final Object generatedComponent() {
        // The manager creates the component the first time it is requested.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which handles any view model Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
