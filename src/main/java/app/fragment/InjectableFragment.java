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
        implements ld.c_2 {

    private ContextWrapper contextWrapper;
    private boolean contextFlag;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        // Built once from the base context, and the flag is captured at the same moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.r(), this);
            contextFlag = fd.a_2.a(super.r());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking, where the volatile field keeps other threads from seeing a
        // half-built manager.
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
     * Subclasses may supply another manager, and it is called at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both attach callbacks reach here, so the flag makes injection run only on the first one.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TermsScreenListener) b()).attachTo((TermsOfAgreementFragment) ld.e_2.a(this));
        }
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return id.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void m0(Activity activity) {
        super.m0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first attach or on re-attaching to the same activity.
        ld.d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void n0(Context context) {
        super.n0(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context r() {
        // Returns null only before attach, when there is no base context and no flag has been
        // captured.
        if (super.r() == null && !this.contextFlag) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater z0(Bundle bundle) {
        LayoutInflater inflater = super.z0(bundle);
        // Clones the inflater so that the inflater given by the superclass is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
