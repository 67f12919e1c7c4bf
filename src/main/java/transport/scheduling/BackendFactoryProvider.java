/*
 * Dagger factory that yields a SchedulerConfig. get() takes a Clock from its provider and runs it
 * through provideBackend to RuntimeModule; nothing is cached, so each get() calls RuntimeModule
 * again.
 */
package transport.scheduling;

/**
 * Supplies com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig from the config provider, reading it on every get().
 */
public final class BackendFactoryProvider implements dagger.internal.Factory<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig>{
    private final javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider;

    public BackendFactoryProvider(javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider){
        this.configProvider=configProvider;
    }

    /**
     * A null from RuntimeModule.provideBackend becomes a NullPointerException carrying the given
     * message instead of being returned.
     */
    public static com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig provideBackend(com.google.android.datatransport.runtime.time.Clock config){
        return dagger.internal.Preconditions.checkNotNull(
                RuntimeModule.provideBackend(config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor.
     */
    public static BackendFactoryProvider create(javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider){
        return new BackendFactoryProvider(configProvider);
    }

    @Override
    public com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig get(){
        return provideBackend(configProvider.get());
    }
}
