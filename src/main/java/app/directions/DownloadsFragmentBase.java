/*
 * Hilt base class for the downloads fragment. It creates the component manager lazily, and on
 * attach it wraps the host context and then injects the fragment once through the
 * DownloadsInjector component. getContext and the layout inflater both hand out the wrapped
 * context, so anything resolved from them sees the fragment component. The default ViewModel
 * factory is wrapped so Hilt can supply view models. Both onAttach overloads run the same
 * wrap-then-inject sequence, and guards make repeated calls do nothing.
 */
package app.directions;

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

import org.sollador.android.ui.fragment.downloads.FragmentDownloads;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DownloadsFragmentBase<Binding extends ViewDataBinding> extends BaseFragment<Binding> implements GeneratedComponentManagerHolder {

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
        // componentManager() calls this at most once per instance, under componentLock.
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

    public DownloadsFragmentBase() {
        super();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the volatile field makes
        // a manager built by another thread fully visible.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads racing past the first check do not
                // both create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper. It is run after super.onAttach, so
        // super.getContext() is already the attached host.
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
        // Before attach, with the flag false, this returns null instead of wrapping a missing
        // base. Once contextInjected is true, the cached wrapper is returned even when no base
        // context is attached.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Builds the wrapper lazily if getContext is reached before onAttach has done so.
        injectIfNeeded();
        return componentContext;
    }

    public void inject() {
        // The flag is set before injecting, so the two onAttach overloads and any later attach
        // inject only once; a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((DownloadsInjector) generatedComponent()).injectFragment(
                    (FragmentDownloads) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The superclass call comes first so a base context exists to wrap, and wrapping comes
        // before inject.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component-aware wrapper, so inflated views resolve
        // dependencies from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The first attach always passes because no wrapper exists yet. Later attaches must come
        // from the same activity the stored wrapper was built around.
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
        // The component itself is created by the manager on first request.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays as the fallback for view models Hilt does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
