/*
 * Wraps a CompositeDisposable as a Kotlin function of Lifecycle.State that disposes everything in
 * the container when invoked and returns Unit.
 */
package app.adapters;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearOnDestroy extends Lambda<Unit> implements Function1<Lifecycle.State, Unit> {
    final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public ClearOnDestroy(io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        super(1);
        this.disposables = disposables;
    }

    /**
     * The state argument is never read, so any decision about which state should trigger disposal
     * must be made before invoke is called.
     */
    public final void disposeAll(Lifecycle.State state) {
        this.disposables.dispose();
    }

    @Override
    public Unit invoke(Lifecycle.State state) {
        disposeAll(state);
        return Unit.INSTANCE;
    }
}
