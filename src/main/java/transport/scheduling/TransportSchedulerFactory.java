/*
 * Dagger factory for TransportScheduler that keeps one provider per constructor argument. Each
 * get() pulls a value from every provider and builds a new TransportScheduler; whether those
 * values are shared depends on the providers.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;

public final class TransportSchedulerFactory implements dagger.internal.Factory<TransportScheduler> {
    /**
     * The five providers match the TransportScheduler constructor parameters one to one and in
     * this order.
     */
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider;
    /**
     * Supplies the WorkScheduler that the scheduler keeps as transportRuntime.
     */
    private final javax.inject.Provider<WorkScheduler> runtimeProvider;
    private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;
    /**
     * Supplies the SynchronizationGuard that the scheduler keeps as dispatchQueue.
     */
    private final javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> dispatchQueueProvider;

    public TransportSchedulerFactory(javax.inject.Provider<Executor> executorProvider,
                                     javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider,
                                     javax.inject.Provider<WorkScheduler> runtimeProvider,
                                     javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
                                     javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> dispatchQueueProvider){
        this.executorProvider=executorProvider;
        this.backendRegistryProvider=backendRegistryProvider;
        this.runtimeProvider=runtimeProvider;
        this.eventStoreProvider=eventStoreProvider;
        this.dispatchQueueProvider=dispatchQueueProvider;
    }

    public static TransportSchedulerFactory create(javax.inject.Provider<Executor> executorProvider,
                                                   javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> backendRegistryProvider,
                                                   javax.inject.Provider<WorkScheduler> runtimeProvider,
                                                   javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider,
                                                   javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> dispatchQueueProvider){
        // The argument order is the same as the constructor's.
        return new TransportSchedulerFactory(executorProvider,
                backendRegistryProvider,
                runtimeProvider,
                eventStoreProvider,
                dispatchQueueProvider);
    }

    @Override
    public TransportScheduler get(){
        // Providers are read left to right, executor first and guard last. An exception from any
        // of them ends the call before a scheduler exists, and since nothing is cached, two calls
        // give two schedulers.
        return new TransportScheduler(executorProvider.get(),
                backendRegistryProvider.get(),
                runtimeProvider.get(),
                eventStoreProvider.get(),
                dispatchQueueProvider.get());
    }
}
