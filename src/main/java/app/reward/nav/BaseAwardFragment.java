/*
 * Base for the award fragment that ties it to Hilt. Each attach wraps the context and then injects
 * members once, using a FragmentComponentManager created on first use. The manager's component is
 * cast to FragmentAwardInjector. The shared wrapper also backs getContext and the attach checks.
 * The inflater and the default ViewModel factory are wrapped so they go through Hilt too.
 */
package app.reward.nav;

import app.ui.base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import org.sollador.android.ui.fragment.club.award.FragmentAward;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAwardFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Hilt-wrapped context, created on first use by initContext and kept for the fragment's
     * lifetime here.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unsynchronized read in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures injection runs once even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must come from this same activity; a different activity fails the
        // check, since the wrapper is not recreated.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no base context and hasHiltContext is false; otherwise it
        // returns the stored wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone receive the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects this fragment's members once.
     */
    public void inject() {
        if (!injected) {
            // Setting the flag first makes repeat calls no-ops. The unchecked cast requires this
            // to be a FragmentAward, and the component must implement FragmentAwardInjector.
            injected = true;
            ((FragmentAwardInjector) generatedComponent()).inject((FragmentAward) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create this fragment's ViewModels, delegating to the inherited factory when
        // needed.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Decides whether getContext keeps returning the wrapper after the base context is gone.
     */
    public boolean hasHiltContext;

    // Wraps the base context for Hilt the first time it is needed.
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the first wrapper is made, so it reflects the context at that moment.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking after creation; the inner one prevents a second manager
        // when two threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
