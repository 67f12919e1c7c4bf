/*
 * Reports whether the device is online as a Single<Boolean>, given a Completable to fall back on.
 * build() defers the check until subscription, so each subscriber gets a fresh NetworkUtil
 * reading. When connected, it emits true at once. Otherwise it runs the given Completable and
 * emits false, whether that Completable completes or fails.
 */
package usecase;

import app.adapters.NetworkUtil;
import app.usecase.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public final class ConnectionStateUseCase extends SingleUseCase<Completable, Boolean> {
    private final NetworkUtil networkUtil;

    public ConnectionStateUseCase(NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
        this.networkUtil = networkUtil;
    }

    @Override
    protected Single<Boolean> build(Completable value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ConnectionStateUseCase useCase = this;
        // Without defer, the connection state would be read only once, when build() runs, instead
        // of on each subscribe.
        Single state = Single.defer(() -> resolveConnectionState(useCase, value));
        Intrinsics.checkNotNullExpressionValue(state, "defer {\n            if(n\u2026turnItem(false)\n        }");
        return state;
    }

    private static SingleSource resolveConnectionState(ConnectionStateUseCase useCase, Completable value) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(value, "$value");
        if (useCase.networkUtil.isConnected()) {
            return Single.just(Boolean.TRUE);
        } else {
            return value.toSingleDefault(false).onErrorReturnItem(false);
        }
    }
}
