package app.ui.setting;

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

import f7.a_2;

import k7.b;
import k7.c;
import k7.d_2;

import org.sollador.android.ui.fragment.setting.FragmentSetting;

/**
 * Base for FragmentSetting: creates the component lazily, wraps the context and injects once on
 * attach.
 */
public abstract class SettingFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements b {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean contextFallback;

  public boolean injected = false;

  /**
   * Double-checked locking: the volatile read skips the lock once set, and only one manager is
   * ever created.
   */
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs once; later calls keep the first wrapper and fallback flag.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallback = a_2.a(super.getContext());
    }
  }

  public void inject() {
    // Set before injecting, so the second onAttach overload never injects twice.
    if (!injected) {
      injected = true;
      ((SettingInjector) b()).inject((FragmentSetting) d_2.a(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach or on re-attach to the same activity only.
    c.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, returns null unless the flag recorded at init allows the wrapper.
    if (super.getContext() == null && !contextFallback) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object b() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return i7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
