/*
 * Completes at once when NetworkUtil reports Wi-Fi, and otherwise runs the Completable passed to
 * build() in its place. The Wi-Fi state is read on each subscription, not when build() is called.
 */
package usecase;

import app.adapters.NetworkUtil;
import app.usecase.CompletableUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;

import scheduling.SchedulerContainer;

public final class WifiRequiredUseCase extends CompletableUseCase<Completable> {
    private final NetworkUtil networkUtil;

    public WifiRequiredUseCase(NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        Intrinsics.checkNotNullParameter(schedulerContainer, "schedulerContainer");
        this.networkUtil = networkUtil;
    }

    @Override
    protected Completable build(Completable value) {
        Intrinsics.checkNotNullParameter(value, "value");
        WifiRequiredUseCase useCase = this;
        // fromCallable defers the reading until subscription, so a resubscribed Completable checks
        // Wi-Fi again.
        Single connected = Single.fromCallable(() -> isWifiConnected(useCase));
        Function1 wifiFilter = WifiValueMapper.INSTANCE;
        // A false reading leaves filter empty, and toSingle turns that empty into
        // NoSuchElementException; this error is what selects the fallback. Example: true
        // completes; false raises the error and value runs.
        Completable completable = connected.filter(item -> filterWifi(wifiFilter, item)).toSingle().ignoreElement();
        Function1 fallback = new ErrorFallbackCompletable(value);
        // Any error reaches ErrorFallbackCompletable, including one thrown by isWifiConnected. The
        // outcome of value, whether completion or its own error, becomes the result.
        Completable result = completable.onErrorResumeNext(item -> toCompletable(fallback, item));
        Intrinsics.checkNotNullExpressionValue(result, "value: Completable): Com\u2026ErrorResumeNext { value }");
        return result;
    }

    private static Boolean isWifiConnected(WifiRequiredUseCase useCase) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        return useCase.networkUtil.isWifiConnected();
    }

    private static CompletableSource toCompletable(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(item);
    }

    private static boolean filterWifi(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Boolean) function.invoke(item);
    }
}
