/*
 * Resolves the CreationExtras for a view model request by trying three sources in turn: the given
 * producer, then the owner's default extras, then the empty extras.
 */
package about.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // Breaking out of this labelled block skips both fallbacks once the producer has yielded
        // non-null extras.
        resolved:
        {
            Function0 producer = this.$extrasProducer;
            // A null producer and a producer that returns null both fall through to the owner. For
            // example, with a null producer and a Fragment as owner, the fragment's default extras
            // are returned.
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    break resolved;
                }
            }

            // Reading the Lazy here resolves the owner if no earlier caller has done so.
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
            HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (owner != null) {
                extras = owner.getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
        }
        return extras;
    }
}
