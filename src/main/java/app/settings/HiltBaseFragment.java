/*
 * Adds Hilt injection to a data-binding fragment. On each attach it checks that the host activity
 * has not changed, creates the context wrapper once, then injects members once through a generated
 * component that componentManager creates lazily under a lock. getContext hands out that wrapper,
 * so the wrapper must exist before the fragment's context is used. inject casts this to
 * ServerAddressFragment, so that is the only subclass it works for.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BaseViewModel;
import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

/**
 * Base for ServerAddressFragment. It supplies the wrapped context, the cloned inflater, the ViewModel
 * factory and one-time member injection.
 */
public abstract class HiltBaseFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is made; when true, getContext keeps returning the wrapper even
     * after the fragment's own context has become null.
     */
    private boolean isHiltContext;

    /**
     * Creates the component context once.
     */
    private void ensureComponentContext() {
        // The wrapper and the flag are set together, so both reflect the context at the moment of
        // first creation.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile lets the unlocked null test in componentManager see a fully built manager; the
     * second test inside the lock makes sure only one is ever created.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards inject, because both onAttach overloads call it and both can run for a single attach.
     */
    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * componentManager calls this at most once per instance, inside its lock.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the members only once.
     */
    protected void inject() {
        // The flag is set before the call, so a failed injection is not retried. The cast requires
        // this instance to be a ServerAddressFragment, otherwise it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ServerAddressFragmentGeneratedInjector) generatedComponent()).injectServerAddressFragment((ServerAddressFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        ContextWrapper contextWrapper = componentContext;
        // On a repeat attach, the existing wrapper must belong to this same activity; otherwise
        // checkState throws IllegalStateException with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports no context; with it true, the wrapper
        // created earlier is returned instead.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the inherited inflater untouched; views inflated through the copy
        // get the Hilt wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
