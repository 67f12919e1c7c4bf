/*
 * setValue raises an AtomicBoolean, and every observer is wrapped so that a dispatch reaches it
 * only if the wrapper can flip that flag back to false. Dispatches that LiveData makes on its own,
 * such as when an observer becomes active again, find the flag already cleared and are dropped.
 * With several observers, the first one dispatched takes the value and the rest get nothing.
 */
package app.adapters;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Delivers each value set on it to an observer only once.
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Only an observer that is already active triggers the warning; inactive ones registered
        // earlier do not.
        if (hasActiveObservers()) {
            Log.w("", "Multiple observers registered but only one will be notified of changes.");
        }
        final class DeliverOnce extends Lambda<Unit> implements Function1<T, Unit> {
            DeliverOnce() {
                super(1);
            }

            @Override
            public Unit invoke(T value) {
                // compareAndSet makes taking the value atomic, so one setValue reaches at most one
                // observer.
                if (SingleEventLiveData.access$getStarted(SingleEventLiveData.this).compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
                return Unit.INSTANCE;
            }
        }
        super.observe(owner, new ObserverWrapper(new DeliverOnce()));
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue, which notifies active observers at once, so
        // DeliverOnce must already see it set.
        this.started.set(true);
        super.setValue(t);
    }

    /**
     * Clearing is itself an event: the flag is raised and an observer receives null once.
     */
    public final void clear() {
        setValue(null);
    }

    public static final AtomicBoolean access$getStarted(SingleEventLiveData singleEventLiveData) {
        return singleEventLiveData.started;
    }

    static final class ObserverWrapper implements Observer, FunctionAdapter {
        private final Function1 function;

        ObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        /**
         * Two wrappers are equal when they wrap the same function object, and hashCode follows
         * that function so it stays consistent with equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
