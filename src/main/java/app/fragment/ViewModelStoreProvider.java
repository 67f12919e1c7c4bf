/*
 * Returns the ViewModelStore of the owner held by the given Lazy, resolving that owner on first
 * use. A null owner would fail with NullPointerException at getViewModelStore.
 */
package app.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner;
        owner = ((ViewModelStoreOwner) this.lazy.getValue());
        return owner.getViewModelStore();
    }
}
