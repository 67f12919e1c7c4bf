package usecase;

import app.adapters.NetworkUtil;
import app.usecase.SingleUseCase;

import hf.p_2;

import od.a0_2;
import od.b_2;
import od.w_2;

import scheduling.SchedulerContainer;

/**
 * Emits true when connected; otherwise the given value is run instead of checking further.
 */
public final class ConnectionStateUseCase extends SingleUseCase<b_2, Boolean> {
    private final NetworkUtil networkUtil;

    public ConnectionStateUseCase(NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
        super(schedulerContainer);
        p_2.h(networkUtil, "networkUtil");
        p_2.h(schedulerContainer, "schedulerContainer");
        this.networkUtil = networkUtil;
    }

    @Override
    protected w_2<Boolean> buildSingle(b_2 value) {
        p_2.h(value, "value");
        ConnectionStateUseCase useCase = this;
        // The check runs in the lambda, not here, so each run reads the current state.
        w_2 state = w_2.k(() -> resolveConnectionState(useCase, value));
        p_2.g(state, "defer {\n            if(n\u2026turnItem(false)\n        }");
        return state;
    }

    private static a0_2 resolveConnectionState(ConnectionStateUseCase useCase, b_2 value) {
        p_2.h(useCase, "this$0");
        p_2.h(value, "$value");
        if (useCase.networkUtil.isConnected()) {
            return w_2.y(Boolean.TRUE);
        } else {
            // Both arguments are false, so no branch here passes true.
            return value.S(false).D(false);
        }
    }
}
