/*
 * Gives a data-binding fragment Hilt field injection and Hilt-aware contexts. Either onAttach
 * overload first wraps the host context in a Hilt context wrapper, then injects once. The
 * injection component comes from a component manager that is built lazily, under a lock, on first
 * use. getContext, the layout inflater and the default ViewModel factory all route through Hilt,
 * so lookups from this fragment's views and ViewModels resolve against its component.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BaseViewModel;

import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager() sees a fully built manager
     * without taking the lock.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    /**
     * Builds the wrapper once, on the first call after a context is available; later calls keep
     * the first wrapper.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only set here, so whenever it is true the wrapper already exists for getContext to
            // return.
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager(), at most once per fragment instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, so the flag limits injection to the first attach.
     */
    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeat call made during injection does
            // nothing.
            this.injected = true;
            ((ComponentInjector) generatedComponent()).inject((ShowStatusFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is put in front of the superclass factory, which stays the
        // fallback delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if an earlier attach left a wrapper whose activity differs from this one, because
        // the wrapper and component stay tied to the first activity.
        Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and Hilt's flag is false; with the flag true, the
        // wrapper built at attach is still returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a Hilt wrapper built around the inflater, so inflated
        // views see this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
