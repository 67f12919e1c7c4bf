/*
 * Dagger factory with no dependencies; each get() builds a new Retrofit for the fixed base URL
 * that NetworkModule hard-codes.
 */
package app.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MousRetrofitProvider implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provide();
  }

  public static Retrofit provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createMousRetrofit());
  }
}
