package usecase;

import app.adapters.NetworkUtil;
import app.usecase.CompletableUseCase;

import gf.l_2;

import hf.q_2;

import od.a0_2;
import od.b_2;
import od.i_2;
import od.p_2;
import od.w_2;

import scheduling.SchedulerContainer;

/**
 * Completes when the network reports connected; failed checks are retried through true items from
 * the retryClick stream given to build.
 */
public final class NetworkConnectionUseCase extends CompletableUseCase<p_2<Boolean>> {
  private final NetworkUtil networkUtil;

  public NetworkConnectionUseCase(
      NetworkUtil networkUtil, SchedulerContainer schedulerContainer) {
    super(schedulerContainer);
    hf.p_2.h(networkUtil, "networkUtil");
    hf.p_2.h(schedulerContainer, "schedulerContainer");
    this.networkUtil = networkUtil;
  }

  /**
   * Static entry so RetryFallback, in the same package, can start a fresh wait for a retry click.
   */
  public static final w_2 checkConnection(NetworkConnectionUseCase useCase, p_2 retryClick) {
    return useCase.buildConnectionFlow(retryClick);
  }

  private final w_2<Boolean> buildConnectionFlow(p_2<Boolean> retryClick) {
    // Only retry items equal to true pass; false clicks are ignored.
    l_2 retryFilter = ConnectedRetryFilter.INSTANCE;
    w_2<Boolean> interaction =
        retryClick.K(item -> filterRetryClicked(retryFilter, item)).D0();
    // The mapper takes a Throwable, so a failure of this flow surfaces as
    // NetworkConnectionException.
    l_2 errorMapper = NetworkErrorMapper.INSTANCE;
    w_2<Boolean> retried = interaction.B(item -> toErrorSingle(errorMapper, item));
    hf.p_2.g(retried, "interaction\n            \u2026ork.\"))\n                }");
    return retried;
  }

  private static final boolean filterRetryClicked(l_2 function, Object item) {
    hf.p_2.h(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final a0_2 toErrorSingle(l_2 function, Object item) {
    hf.p_2.h(function, "$tmp0");
    return (a0_2) function.invoke(item);
  }

  @Override
  protected b_2 build(
      p_2<Boolean> value) {
    hf.p_2.h(value, "value");
    NetworkConnectionUseCase useCase = this;
    // isConnected is not called here; the lambda lets each run of the flow read it anew.
    w_2 connected = w_2.w(() -> isNetworkConnected(useCase));
    l_2 connectedFilter = ConnectedValueMapper.INSTANCE;
    // Only a true connection value passes; false is dropped here.
    w_2 retrying = connected.s(item -> filterConnected(connectedFilter, item)).F();

    // On each error, waits for a retry click and checks the connection again
    final class RetryHandler extends q_2<hh.a_2<?>> implements l_2<i_2<Throwable>, hh.a_2<?>> {
      RetryHandler() {
        super(1);
      }

      private static final a0_2 toRetrySingle(l_2 function, Object item) {
        hf.p_2.h(function, "$tmp0");
        return (a0_2) function.invoke(item);
      }

      @Override
      public final hh.a_2<?> invoke(i_2<Throwable> it) {
        hf.p_2.h(it, "it");
        // A new RetryFallback per error, holding this use case and the same retry stream.
        l_2 fallback = new RetryFallback(NetworkConnectionUseCase.this, value);
        return it.h(item -> toRetrySingle(fallback, item));
      }
    }
    l_2 retryHandler = new RetryHandler();
    b_2 completable = retrying.E(item -> toRetryPublisher(retryHandler, item)).x();
    hf.p_2.g(completable, "override fun build(value\u2026   .ignoreElement()\n    }");
    return completable;
  }

  private static final Boolean isNetworkConnected(NetworkConnectionUseCase useCase) {
    hf.p_2.h(useCase, "this$0");
    return useCase.networkUtil.isConnected();
  }

  private static final boolean filterConnected(l_2 function, Object item) {
    hf.p_2.h(function, "$tmp0");
    return (Boolean) function.invoke(item);
  }

  private static final hh.a_2 toRetryPublisher(l_2 function, Object item) {
    hf.p_2.h(function, "$tmp0");
    return (hh.a_2) function.invoke(item);
  }
}
