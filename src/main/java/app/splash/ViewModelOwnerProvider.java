/*
 * Turns a function that produces an object into one that produces a ViewModelStoreOwner by casting
 * the result; a result that is not an owner throws ClassCastException when invoked.
 */
package app.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 block;

    public ViewModelOwnerProvider(Function0 block) {
        super(0);
        this.block = block;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) block.invoke();
    }
}
