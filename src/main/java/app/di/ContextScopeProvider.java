/*
 * Dagger factory that takes a Context from its provider on each get() and wraps it in a new
 * ContextHelper through AppModule.
 */
package app.di;

import android.content.Context;

import app.adapters.ContextHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextScopeProvider implements Factory<ContextHelper> {
  private final Provider<Context> contextProvider;

  public ContextScopeProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextHelper get() {
    return provide(contextProvider.get());
  }

  /**
   * Also callable without a Provider; checkNotNullFromProvides rejects a null module result with
   * NullPointerException.
   */
  public static ContextHelper provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextScope(context));
  }
}
