/*
 * Picks the ViewModelProvider.Factory for view-model creation: the owner resolved from the lazy
 * supplies its default factory when it has one, and the fragment's own default factory is the
 * fallback.
 */
package app.splash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy lazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the lazy resolves the owner if that has not happened yet; in SplashFragment the
        // owner is the fragment itself.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());

        HasDefaultViewModelProviderFactory h_owner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            h_owner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            h_owner = null;
        }

        if (h_owner != null) {
            ViewModelProvider.Factory factoryResult = h_owner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls back to the fragment's default factory.
            if (factoryResult != null) {
                return factoryResult;
            }
        }

        ViewModelProvider.Factory factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
