/*
 * Supplies a base fragment that hooks dependency injection into the attach lifecycle of
 * FragmentFilterSearch. On attach the superclass runs first so a host context exists, then that
 * context is wrapped with this fragment and the fragment is injected once through the component
 * cast to FilterSearchFragmentInjector. The wrapper is what getContext returns, and the component
 * manager behind generatedComponent is created lazily and shared by all callers.
 */
package search;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.sollador.android.ui.fragment.search.FragmentFilterSearch;

public abstract class FragmentFilterSearchBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * {@inheritDoc}
   */
  @Override
  public Context getContext() {
    // Before attach there is no host context, so null is returned; when contextReady is true the
    // wrapper made at attach is still returned after the host is gone.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public boolean contextReady;

  /**
   * Creates a new {@link FragmentComponentManager} for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets threads skip the lock once the manager is published; the recheck
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initComponentContext() {
    if (componentContext   == null) {
      // Built from the current host context only if no wrapper exists yet, so repeated attach
      // calls reuse it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment once.
   */
  public void injectFragment() {
    // Marked before injecting so either onAttach overload, whichever runs second, finds the
    // fragment already injected.
    if (!injected) {
      injected = true;
      ((FilterSearchFragmentInjector) generatedComponent()).injectFragmentFilterSearch(((FragmentFilterSearch) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  /**
   * @param savedInstanceState if the fragment is being re-created from
   * a previous saved state, this is the state.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
    // context tied to this fragment rather than the bare host.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattachment to another activity with IllegalStateException; a first attach passes
    // because no wrapper exists yet.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to DefaultViewModelFactories, which returns the
    // factory this fragment's view models are created with.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
