package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.x0_2;

import app.viewmodel.BaseViewModel;

import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

import ld.c_2;
import ld.d_2;
import ld.e_2;

public abstract class BaseHiltFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements c_2 {
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    /**
     * The wrapper and hasParentContext are fixed on the first attach; later attaches reuse them.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.f_2.c(super.r(), this);
            this.hasParentContext = fd.a_2.a(super.r());
        }
    }

    /**
     * Double-checked locking on the volatile field creates the component manager at most once
     * across threads.
     */
    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    /**
     * Both attach callbacks call this, and the flag limits injection to the first call.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) b()).inject((ShowStatusFragment) e_2.a(this));
        }
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public x0_2.b_2 getDefaultViewModelProviderFactory() {
        return id.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void m0(Activity activity) {
        super.m0(activity);
        // The condition holds on the first attach (wrapper still null) or when the same activity
        // attaches again.
        d_2.c(this.contextWrapper == null || dagger.hilt.android.internal.managers.f_2.e(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }


    @Override
    public void n0(Context context) {
        super.n0(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context r() {
        // null is returned only when there is no super context and no parent context was recorded;
        // hasParentContext stays false until the first ensureContextWrapper.
        if (super.r() == null && !hasParentContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater z0(Bundle bundle) {
        LayoutInflater inflater = super.z0(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.d(inflater, this));
    }
}
