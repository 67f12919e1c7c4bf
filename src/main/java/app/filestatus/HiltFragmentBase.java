/*
 * Gives FileTransferFragment Hilt injection and a component-wrapped context. The component manager
 * is created lazily under a lock and supplies generatedComponent. Either onAttach overload checks
 * the context, builds the wrapper once and injects once. After that, getContext and
 * onGetLayoutInflater hand out the wrapper instead of the plain context, and the default
 * view-model factory goes through Hilt's fragment factory.
 */
package app.filestatus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked null check in componentManager see a reference that another
     * thread has fully set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Set together with componentContext; when true, getContext returns the wrapper even after
     * super.getContext() has become null.
     */
    private boolean hasValidContext;
    private boolean injected = false;

    HiltFragmentBase() {
    }

    /**
     * Returns the component manager for this fragment, creating it once.
     */
    public final FragmentComponentManager componentManager() {
        /* Ensures the component manager is initialized before providing it to the caller. */
        if (componentManager == null) {
            // The second null check, made under the lock, stops two threads that both saw null
            // from each creating a manager.
            synchronized (componentManagerLock) {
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
     * The casts below require this to be a FileTransferFragment and its generated component to
     * implement FileTransferFragmentInjector.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a later onAttach never injects again, even if
            // the first inject threw.
            injected = true;
            ((FileTransferFragmentInjector) generatedComponent())
                    .inject(((FileTransferFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
        // Throws if a wrapper already exists for a different activity, so one fragment instance is
        // not attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasValidContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run the same two steps. The injected flag makes the second injectOnce a
        // no-op.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // hasValidContext is only set alongside componentContext. So if this test passes while the
        // super context is null, the wrapper already exists, and the ensure call below never wraps
        // a null context.
        if (super.getContext() == null && !hasValidContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the component wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
