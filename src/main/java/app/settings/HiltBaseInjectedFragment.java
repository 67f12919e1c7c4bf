package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.x0_2;

import app.viewmodel.BaseViewModel;
import com.raltetix.remotecall.rtc.host.scene.DataBindingFragment;

/**
 * Base for SettingsFragment. It supplies the wrapped context, the cloned inflater, the ViewModel
 * factory and one-time member injection.
 */
public abstract class HiltBaseInjectedFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends DataBindingFragment<BINDING, VM> implements ld.c_2 {

    private ContextWrapper componentContext;
    private boolean isHiltContext;

    /**
     * Creates the component context once.
     */
    private void ensureComponentContext() {
        // Both fields are filled together on first use only. A later change of base context does
        // not replace the wrapper.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.c(super.r(), this);
            isHiltContext = fd.a_2.a(super.r());
        }
    }

    /**
     * volatile lets the double-checked locking in getComponentManager publish a fully constructed
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    /**
     * Injects the members only once.
     */
    protected void inject() {
        // The flag is set before the inject call, so a repeated attach or a re-entrant call never
        // injects twice.
        if (!injected) {
            injected = true;
            ((SettingsFragmentGeneratedInjector) b()).injectSettingsFragment((SettingsFragment) ld.e_2.a(this));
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
        ContextWrapper contextWrapper = componentContext;
        // On the first attach no wrapper exists and the check passes. Later attaches must match
        // the wrapper's existing one, as the message says.
        ld.d_2.c(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Must come after the check. Creating the wrapper first would make the check compare
        // against this same attach.
        ensureComponentContext();
        inject();
    }

    @Override
    public void n0(Context context) {
        super.n0(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context r() {
        // null is returned only while there is no base context and isHiltContext is false.
        // Otherwise it returns the cached wrapper.
        if (super.r() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater z0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z0(savedInstanceState);
        // Returns a clone bound to the context from f_2.d, so inflated views receive it. The base
        // inflater stays as it was.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.d(inflater, this));
    }
}
