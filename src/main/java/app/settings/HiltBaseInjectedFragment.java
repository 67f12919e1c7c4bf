/*
 * Hilt base for SettingsFragment, run in the same order as HiltBaseFragment: each attach verifies
 * the host activity, builds the wrapped context once and injects once. The generated component is
 * created lazily and only once, using double-checked locking. injectSettingsFragment requires this
 * instance to be a SettingsFragment. The fragment's context, inflater and default ViewModel
 * factory all pass through Hilt's fragment component manager.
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

public abstract class HiltBaseInjectedFragment<BINDING extends ViewDataBinding, VM extends BaseViewModel>
        extends DataBindingFragment<BINDING, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call and kept for the life of the instance.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext still returns the saved wrapper after the fragment's own context is
     * null.
     */
    private boolean isHiltContext;

    /**
     * Creates the component context once.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile pairs with the locked second check in componentManager, so readers that skip the
     * lock still see a complete manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Set once; later calls from either onAttach overload skip injection.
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the members only once.
     */
    protected void inject() {
        // Because the flag flips first, an exception during injection leaves the fragment
        // uninjected with no retry; the cast throws ClassCastException for any subclass other than
        // SettingsFragment.
        if (!injected) {
            injected = true;
            ((SettingsFragmentGeneratedInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Re-attaching with an existing wrapper from another activity fails here with
        // IllegalStateException.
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
        // super.onAttach runs first, so super.getContext is available when the wrapper is built.
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no context and the flag is false.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a copy bound to the wrapper; the one from super is not changed.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
