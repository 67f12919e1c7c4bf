/*
 * Dagger factory that combines two Retrofit clients, global and mous, into an ApiServiceProvider
 * through AppModule. Both clients share one type, so only field order keeps them apart.
 */
package app.di;

import net.api.ApiServiceProvider;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitServiceProvider implements Factory<ApiServiceProvider> {
  private final Provider<Retrofit> globalRetrofitProvider;

  private final Provider<Retrofit> mousRetrofitProvider;

  public RetrofitServiceProvider(Provider<Retrofit> globalRetrofitProvider,
      Provider<Retrofit> mousRetrofitProvider) {
    this.globalRetrofitProvider = globalRetrofitProvider;
    this.mousRetrofitProvider = mousRetrofitProvider;
  }

  @Override
  public ApiServiceProvider get() {
    // Both providers are asked on each get(), in the same global-then-mous order that provide
    // expects.
    return provide(globalRetrofitProvider.get(), mousRetrofitProvider.get());
  }

  public static ApiServiceProvider provide(Retrofit globalRetrofit, Retrofit mousRetrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitService(globalRetrofit, mousRetrofit));
  }
}
