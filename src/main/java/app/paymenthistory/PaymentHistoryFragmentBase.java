/*
 * Wires FragmentPaymentHistory into Hilt. On attach, injectContext wraps the host context once,
 * then inject casts the lazily built component and calls injectFragment on the fragment.
 * getContext, the layout inflater and the default ViewModel factory all go through that component,
 * so views and view models see the fragment's bindings.
 */
package app.paymenthistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistory;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PaymentHistoryFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped with this fragment's component. It is built once in injectContext and
     * then kept, so later attaches reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning componentContext even after the fragment's own host
     * context has become null.
     */
    public boolean hasComponentContext;
    /**
     * Volatile so that the unsynchronized first null check in getComponentManager only ever sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures injectFragment runs at most once, even though both onAttach overloads call inject.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with the fragment's component context
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is re-attached to a different activity, because componentContext
        // is never rebuilt and still points at the first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and hasComponentContext is false.
        // Otherwise the wrapper is created on demand and returned in place of the raw host
        // context.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void injectContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PaymentHistoryFragmentComponent) generatedComponent()).injectFragment((FragmentPaymentHistory) UnsafeCasts.unsafeCast(this));
        }
    }
}
