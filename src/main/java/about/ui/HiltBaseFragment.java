package about.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

import app.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract public class HiltBaseFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * This Object is a lock for the componentManager field. It must be acquired before any reads or
     * writes of the componentManager field. That field should only be mutated while this lock is
     * held, but may be read while not holding this lock (as the field is volatile).
     */
    private final Object componentLock = new Object();

    /**
     * The component manager, created lazily on first use.
     */
    // Volatile needed for double-checked locking
    private volatile FragmentComponentManager componentManager;

    /**
     * Only ensureContext writes this, and only while it is null, so it is never replaced once set.
     */
    private ContextWrapper componentContext;
    private boolean hasHiltContext;
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            // hasHiltContext is recorded together with the wrapper, so r() can tell whether a
            // context was ever set.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it has not already been injected.
     */
    protected void inject() {
        // The flag is set before the call, so a failing injection is not retried. Both onAttach
        // overloads call this, yet injection runs at most once.
        if (!injected) {
            injected = true;

            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // AboutFragment is final, so it is the only subclass this cast accepts.
            fragmentInjector.inject((AboutFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not be attached to a different activity.
        ContextWrapper wrappedContext = componentContext;
        // This check runs before ensureContext and compares the stored wrapper with the new
        // activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject(); // We inject here because this is where we set the component context.
    }

    @Override
    public Context getContext() {
        // Before any context exists, this returns null rather than creating a wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater from super is left unchanged; a clone is returned.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
