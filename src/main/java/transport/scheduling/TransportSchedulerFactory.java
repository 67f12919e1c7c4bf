package transport.scheduling;

import k6.p_2;

import java.util.concurrent.Executor;

/**
 * Builds TransportScheduler from five providers. The providers are kept, not read, until get().
 */
public final class TransportSchedulerFactory implements md.c_2<TransportScheduler> {
    private final se.a_2<Executor> executorProvider;
    private final se.a_2<g6.e_2> backendRegistryProvider;
    private final se.a_2<p_2> runtimeProvider;
    private final se.a_2<l6.c_2> eventStoreProvider;
    private final se.a_2<m6.b_2> dispatchQueueProvider;

    public TransportSchedulerFactory(se.a_2<Executor> executorProvider,
                                     se.a_2<g6.e_2> backendRegistryProvider,
                                     se.a_2<p_2> runtimeProvider,
                                     se.a_2<l6.c_2> eventStoreProvider,
                                     se.a_2<m6.b_2> dispatchQueueProvider){
        this.executorProvider=executorProvider;
        this.backendRegistryProvider=backendRegistryProvider;
        this.runtimeProvider=runtimeProvider;
        this.eventStoreProvider=eventStoreProvider;
        this.dispatchQueueProvider=dispatchQueueProvider;
    }

    /**
     * Same as the constructor. It gives callers a static entry point.
     */
    public static TransportSchedulerFactory create(se.a_2<Executor> executorProvider,
                                                   se.a_2<g6.e_2> backendRegistryProvider,
                                                   se.a_2<p_2> runtimeProvider,
                                                   se.a_2<l6.c_2> eventStoreProvider,
                                                   se.a_2<m6.b_2> dispatchQueueProvider){
        return new TransportSchedulerFactory(executorProvider,
                backendRegistryProvider,
                runtimeProvider,
                eventStoreProvider,
                dispatchQueueProvider);
    }

    /**
     * Each call reads every provider again and builds a new scheduler, so no instance is cached
     * here. A provider that returns a new object each time gives each scheduler its own.
     */
    @Override
    public TransportScheduler get(){
        return new TransportScheduler(executorProvider.get(),
                backendRegistryProvider.get(),
                runtimeProvider.get(),
                eventStoreProvider.get(),
                dispatchQueueProvider.get());
    }
}
