/*
 * Supplies CreationExtras for view-model creation as a zero-argument Kotlin function. An
 * explicitly given block wins when it yields a non-null value; otherwise the extras come from the
 * owner held in the lazy.
 */
package app.splash;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 block;
    final Lazy lazy;

    public CreationExtrasProvider(Function0 block, Lazy lazy) {
        super(0);
        this.block = block;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        Function0 provided = this.block;
        // A null block, or a block that returns null, falls through to the owner's defaults
        // instead of returning null.
        if (provided != null) {
            result = (CreationExtras) provided.invoke();
            if (result != null) {
                return result;
            }
        }

        // Reading the lazy resolves the owner on the first call, so the lazy must be safe to
        // evaluate by the time extras are requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();

        HasDefaultViewModelProviderFactory h_owner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            h_owner = (HasDefaultViewModelProviderFactory) owner;
        } else h_owner = null;

        // Owners that offer no default factory get CreationExtras.Empty rather than null.
        if (h_owner != null) {
            result = h_owner.getDefaultViewModelCreationExtras();
        } else {
            result = CreationExtras.Empty.INSTANCE;
        }
        return result;
    }
}
