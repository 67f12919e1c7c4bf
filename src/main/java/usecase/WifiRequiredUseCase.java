package usecase;

import app.adapters.NetworkUtil;
import app.usecase.CompletableUseCase;

import gf.l_2;

import hf.p_2;

import od.b_2;
import od.f_2;
import od.w_2;

import scheduling.SchedulerContainer;

/**
 * Completes when Wi-Fi is connected; on any failure of that check the given value runs instead.
 */
public final class WifiRequiredUseCase extends CompletableUseCase<b_2> {
    private final NetworkUtil networkUtil;

    public WifiRequiredUseCase(NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        p_2.h(networkUtil, "networkUtil");
        p_2.h(schedulerContainer, "schedulerContainer");
        this.networkUtil = networkUtil;
    }

    @Override
    protected b_2 build(b_2 value) {
        p_2.h(value, "value");
        WifiRequiredUseCase useCase = this;
        // Wi-Fi state is read in the lambda, so it is not fixed when build runs.
        w_2 connected = w_2.w(() -> isWifiConnected(useCase));
        l_2 wifiFilter = WifiValueMapper.INSTANCE;
        // Only a true Wi-Fi value passes the filter.
        b_2 completable = connected.s(item -> filterWifi(wifiFilter, item)).F().x();
        // Every error is replaced by value, whatever its cause.
        l_2 fallback = new ErrorFallbackCompletable(value);
        b_2 result = completable.E(item -> toCompletable(fallback, item));
        p_2.g(result, "value: Completable): Com\u2026ErrorResumeNext { value }");
        return result;
    }

    private static Boolean isWifiConnected(WifiRequiredUseCase useCase) {
        p_2.h(useCase, "this$0");
        return useCase.networkUtil.isWifiConnected();
    }

    private static f_2 toCompletable(l_2 function, Object item) {
        p_2.h(function, "$tmp0");
        return (f_2) function.invoke(item);
    }

    private static boolean filterWifi(l_2 function, Object item) {
        p_2.h(function, "$tmp0");
        return (Boolean) function.invoke(item);
    }
}
