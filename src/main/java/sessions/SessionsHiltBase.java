/*
 * Wires FragmentSessions into the app's dependency graph. On the first attach it builds a context
 * wrapper, creates the fragment component manager on demand and passes the fragment to
 * SessionsEntryPoint once. getContext and the layout inflater both serve contexts wrapped around
 * this fragment. View models get a factory that wraps the superclass's own.
 */
package sessions;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.sollador.android.ui.fragment.sessions.FragmentSessions;

/**
 * Hilt base of FragmentSessions: injects it through the fragment component when it is attached and gives its
 * view models Hilt's factory.
 */
public abstract class SessionsHiltBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Built once by initContext from the base context and returned by getContext in its place; null
   * until the first attach.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // After detach the base context is null, so null is returned unless the flag captured in
    // initContext is set; in that case the wrapper built earlier keeps being returned.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public boolean injectedContext;

  // Lazily creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Runs only after the wrapper exists. If the other onAttach overload already injected during
    // this attach, the injected flag makes this call do nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper, so views inflated for this fragment get a context
    // tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the message when an earlier attach left a wrapper whose activity is not this one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set before the entry point is called, so each instance is injected at most once.
      injected = true;
      ((SessionsEntryPoint) generatedComponent()).injectFragmentSessions((FragmentSessions) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
