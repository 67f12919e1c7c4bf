/*
 * Supplies the ViewModelStore of the owner held in a shared Lazy. The store and the factory
 * therefore come from the same owner, which is resolved on first use and reused afterwards.
 */
package about.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    public StoreProvider(Lazy owner$delegate) {
        super(0);
        this.$owner$delegate = owner$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
