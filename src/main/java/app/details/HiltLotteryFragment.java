package app.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import contextfix.ContextFlags;

import dagger.hilt.android.internal.managers.g_2;

import zenlavik.Casts;
import zenlavik.ComponentSupplier;
import zenlavik.Preconditions;

import lifecycle.ViewModelFactories;

import org.sollador.android.ui.fragment.club.lottery.FragmentLottery;

/**
 * inject passes this as a FragmentLottery, so any subclass that is not one fails with
 * ClassCastException on attach.
 */
public abstract class HiltLotteryFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ComponentSupplier {
    public ContextWrapper contextWrapper;
    public boolean componentInjected;
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only before the first attach while the flag is unset; otherwise always
        // returns the wrapper.
        if(super.getContext() == null && !this.componentInjected) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    public final g_2 getComponentManager() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // manager, and at most one is ever created.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public final void ensureContext() {
        if(this.contextWrapper == null) {
            // Runs once; later calls keep the first wrapper and flag even if the base context
            // changes.
            this.contextWrapper = g_2.c(super.getContext(), this);
            this.componentInjected = ContextFlags.readFlag(super.getContext());
        }
    }

    public void inject() {
        if(!this.injected) {
            // The flag is set before injecting, so when both onAttach overloads fire only one
            // injects, and a failed injection is not retried.
            this.injected = true;
            ((LotteryInjector) this.getComponent()).injectLottery(Casts.cast(this));
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone, so the inflater obtained from super is left unchanged.
        return inflater.cloneInContext(g_2.d(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists. Afterwards the existing wrapper must
        // match this activity, or IllegalStateException is thrown.
        Preconditions.checkState(this.contextWrapper == null || g_2.e(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public final Object getComponent() {
        return this.getComponentManager().b();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is kept as the fallback.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
