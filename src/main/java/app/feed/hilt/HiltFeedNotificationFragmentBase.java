/*
 * Hooks FragmentFeedNotification into Hilt. Attaching builds a ContextWrapper around the host
 * context that carries the fragment's component, creates a single FragmentComponentManager on
 * demand, and injects the fragment through FeedNotificationInjector at most once. The overridden
 * getContext, layout inflater and default view model factory make that component reachable from
 * the fragment and its views. Each onAttach overload sets up the context first and then injects;
 * repeated calls find the work done and skip it.
 */
package app.feed.hilt;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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

import org.sollador.android.ui.fragment.feed.FragmentFeedNotification;

public abstract class HiltFeedNotificationFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /** Context wrapper that carries this fragment's component. */
  public ContextWrapper componentContext;

  /** The generated component manager. */
  public volatile FragmentComponentManager componentManager;

  /** Used to synchronize access to componentManager. */
  public final Object componentManagerLock = new Object();

  /**
   * Raised before inject runs, so a second attach, or a failed injection, does not inject this
   * instance again.
   */
  public boolean injected = false;

  public HiltFeedNotificationFragmentBase() {
    super();
  }
  public boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // The flag is only read from the host after the first context setup, so before attach this
    // returns null whenever no host context exists. After detach, a flag read as true leaves the
    // stale wrapper in use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking once the manager exists; the second, inside the lock,
    // keeps concurrent callers to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager. Subclasses can override to create a different one.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    // The casts require the concrete class to be FragmentFeedNotification and the component to
    // implement FeedNotificationInjector, or a ClassCastException follows.
    if (!injected) {
      injected = true;
      ((FeedNotificationInjector) generatedComponent())
          .inject((FragmentFeedNotification) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets inflated views reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // On a first attach componentContext is null and the check passes; on a repeat attach to the
    // same activity these two calls do nothing.
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
