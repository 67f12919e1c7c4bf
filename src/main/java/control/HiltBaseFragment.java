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

import ld.c_2;
import ld.d_2;
import ld.e_2;

import app.viewmodel.BaseViewModel;

public abstract class HiltBaseFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<BINDING, VM> implements c_2 {
    /**
     * This is volatile so that a thread skipping the lock sees the fully built manager stored by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    private void ensureContext() {
        // The wrapper is built only once. hasHiltContext keeps the result of fd.a_2.a for the
        // context seen at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.r(), this);
            this.hasHiltContext = fd.a_2.a(super.r());
        }

    }

    public final FragmentComponentManager getComponentManager() {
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
    private boolean injected = false;
    /**
     * The object from b() must implement FragmentInjector, and e_2.a(this) must yield a
     * GetPermissionsFragment, or the casts throw.
     */
    protected void inject() {
        // m0 and n0 both call inject, and this flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((FragmentInjector)this.b()).inject((GetPermissionsFragment)e_2.a(this));
        }

    }

    @Override
    public final Object b() {
        return this.getComponentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return id.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void m0(Activity activity) {
        super.m0(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet. It also passes when
        // the wrapper belongs to the activity now being attached.
        d_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    public void n0(Context context) {
        super.n0(context);
        this.ensureContext();
        this.inject();
    }

    public Context r() {
        // Returns null only when super.r() is null and no Hilt context was recorded. Otherwise it
        // returns the wrapper, building it here if needed.
        if (super.r() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    public LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Returns a clone of the super inflater bound to a wrapper for this fragment, not the
        // super inflater itself.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
