/*
 * Base data-binding fragment that takes part in Hilt injection. Either onAttach overload first
 * creates a Hilt context wrapper around the base context and then injects the fragment exactly
 * once. After that, getContext, the layout inflater and the default ViewModel factory all go
 * through Hilt, so that views and ViewModels can reach the fragment's component. The component
 * manager is created lazily and shared by every caller.
 */
package app.fragment;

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

public abstract class InjectableFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends DataBindingFragment<BINDING, VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created from the base context on the first attach and reused afterwards; getContext returns
     * it instead of the base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of Hilt's fragment getContext fix check; when set, getContext skips its
     * null shortcut.
     */
    private boolean contextFlag;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field and the lock make concurrent first callers share
     * a single manager.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag stops a second injection when both onAttach overloads run for the same attach. The
     * generated component's attachTo receives this fragment.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TermsScreenListener) generatedComponent()).attachTo((TermsOfAgreementFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach is only accepted when it targets the same activity that the existing wrapper
        // was built for, because the wrapper and the injected objects belong to that activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null, just as a plain fragment would, unless the fix flag
        // says to return the wrapper anyway.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a Hilt wrapper so that views inflated through it can find this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
