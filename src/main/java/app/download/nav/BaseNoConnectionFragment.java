/*
 * Base for the no-internet-connection fragment that ties it to Hilt. On each attach it wraps the
 * fragment's context, then injects members once through a lazily created FragmentComponentManager
 * whose component is cast to FragmentNoInternetConnectionInjector. getContext, initContext and the
 * attach checks all share the stored wrapper. The layout inflater and the default ViewModel
 * factory are also routed through Hilt. Both onAttach overloads wrap the context before injecting.
 */
package app.download.nav;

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

import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseNoConnectionFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Hilt-wrapped context, set once by initContext and never reset in this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Created lazily by getComponentManager; volatile so the read outside the lock sees a fully
     * built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so members are injected at most once per instance, even though both onAttach
     * overloads call it.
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
        // Once a wrapper exists, it must belong to this same activity. Attaching to a different
        // activity fails the state check, because the stored wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context, such as after detach, this returns null unless hasHiltContext is
        // true; in that case the stored wrapper is still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt-wrapped context so views inflated by this fragment see
        // that wrapper.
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
            // The flag is set before the call so a second onAttach skips injection. The unchecked
            // cast assumes this instance is a FragmentNoInternetConnection. The component must
            // implement FragmentNoInternetConnectionInjector, or the cast throws.
            injected = true;
            ((FragmentNoInternetConnectionInjector) generatedComponent()).inject((FragmentNoInternetConnection) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply ViewModels for this fragment, with the
        // factory from super as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    /**
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Set by initContext from FragmentGetContextFix; getContext reads it to decide whether to
     * return the wrapper when the base context is null.
     */
    public boolean hasHiltContext;

    // Wraps the base context for Hilt the first time it is needed.
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only together with the first wrapper, so it is not updated if the base
            // context changes later.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating one.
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
