package app.assistant2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BaseViewModel;

import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AssistantInstallFragment (data-binding fragment). It builds the component manager lazily, wraps the context
 * once and injects at most once.
 */
public abstract class BaseBindingFragmentV2<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends DataBindingFragment<BINDING, VM> implements GeneratedComponentManager {
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean contextFlag;
    private boolean injected;

    public BaseBindingFragmentV2() {
        componentLock = new Object();
        injected = false;
    }

    private void ensureContext() {
        if (componentContext == null) {
            // Built only once, from super.getContext(). Later calls keep this first wrapper even if the
            // underlying context changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper, so the flag always reflects the same context the
            // wrapper was built from.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the field is volatile so a thread skipping the lock never sees a
        // partly built manager.
        if (componentManager == null) {
            synchronized(componentLock)
            {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject; this flag keeps the attach call to a single run per
        // instance.
        if (!injected) {
            injected = true;
            ((BindingFragmentInjectorV2)this.generatedComponent()).injectAssistantInstallFragment((AssistantInstallFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper already exists for a different activity, since the cached
        // componentContext would then point at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // With no superclass context and the flag false, null is returned instead of a wrapper
        // built earlier.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        this.ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater under a component-aware wrapper so views inflated through it resolve
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
