package usecase;

import gf.l_2;

import hf.p_2;
import hf.q_2;

import od.b_2;
import od.f_2;

/**
 * Ignores the error and always returns the completable given at construction.
 */
final class ErrorFallbackCompletable extends q_2<f_2> implements l_2<Throwable, f_2> {
  final b_2 value;

  ErrorFallbackCompletable(final b_2 completable) {
    super(1);
    this.value = completable;
  }

  @Override
  public final f_2 invoke(final Throwable it) {
    p_2.h(it, "it");
    return value;
  }
}
