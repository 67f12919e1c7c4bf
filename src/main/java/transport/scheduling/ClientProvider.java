/*
 * Dagger factory for WorkScheduler. It holds providers for the context, event store,
 * SchedulerConfig and Clock, and get() resolves each one and hands the values to the static
 * provideClient, which calls ClientModule.provideClient. Nothing is cached, so every get() yields
 * a new JobInfoScheduler.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class ClientProvider implements dagger.internal.Factory<WorkScheduler>{
    /**
     * Each of the four providers is read once per get(), in the order declared here.
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;
    private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> backendProvider;
    private final javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider;

    public ClientProvider(javax.inject.Provider<Context> contextProvider,
                          javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
                          javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> backendProvider,
                          javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider){
        this.contextProvider=contextProvider;
        this.eventStoreProvider=eventStoreProvider;
        this.backendProvider=backendProvider;
        this.configProvider=configProvider;
    }

    public static ClientProvider create(javax.inject.Provider<Context> contextProvider,
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
    javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig> backendProvider,
    javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> configProvider){
        // The provider arguments keep the constructor's order.
        return new ClientProvider(
                contextProvider,
                eventStoreProvider,
                backendProvider,
                configProvider);
    }

    public static WorkScheduler provideClient(Context applicationContext,
    com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
    com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig backend,
    com.google.android.datatransport.runtime.time.Clock config){
        // Takes already-resolved values; a null from ClientModule becomes a NullPointerException
        // with the given message.
        return dagger.internal.Preconditions.checkNotNull(
                ClientModule.provideClient(applicationContext,
                eventStore,
                backend,
                config),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get(){
        // Arguments are evaluated left to right, so the context provider is asked first and the
        // Clock provider last. An exception from any provider ends the call before a scheduler is
        // built.
        return provideClient(contextProvider.get(),
                eventStoreProvider.get(),
                backendProvider.get(),
                configProvider.get());
    }
}
