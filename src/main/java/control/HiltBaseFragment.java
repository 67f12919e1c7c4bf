/*
 * Connects a data-binding fragment to Hilt. It lazily creates one FragmentComponentManager, wraps
 * the fragment's context, and injects the fragment when it attaches. Each attach callback first
 * builds the context wrapper and then calls inject, which asks the generated component to fill a
 * GetPermissionsFragment. getContext and the layout inflater both hand out wrapped contexts, and
 * the ViewModel factory is wrapped by Hilt's fragment factory.
 */
package control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.viewmodel.BaseViewModel;

public abstract class HiltBaseFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements GeneratedComponentManagerHolder {
    /**
     * volatile, so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    private void ensureContext() {
        // The wrapper is built only once. hasHiltContext keeps the result of dagger.hilt.android.flags.FragmentGetContextFix.a for the
        // context seen at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        // The unlocked test skips the lock once the manager exists. The second test, made under
        // componentLock, keeps two threads from each creating their own manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    /**
     * Both onAttach overloads call inject and the flag is never reset, so injection runs once per
     * fragment instance, even across detach and reattach.
     */
    private boolean injected = false;
    /**
     * The object from b() must implement FragmentInjector, and UnsafeCasts.unsafeCast(this) must yield a
     * GetPermissionsFragment, or the casts throw.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((GetPermissionsFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A later attach must come from the same activity the existing wrapper was built for; any
        // other activity makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    public Context getContext() {
        // Returns null only when super.getContext() is null and no Hilt context was recorded. Otherwise it
        // returns the wrapper, building it here if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt-wrapped context rather than changed in place, so
        // views inflated through it get that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
