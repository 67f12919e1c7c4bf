/*
 * Critical-section task that persists an event in the scheduler's EventStore and then asks its
 * WorkScheduler to schedule the event's transport context. ScheduleRunnable creates it and runs it
 * under the scheduler's SynchronizationGuard.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;

final class LogEventCallable implements com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Object> {
    private final TransportScheduler scheduler;
    private final TransportContext event;
    private final com.google.android.datatransport.runtime.EventInternal extras;

    /**
     * Private, so instances come only from create.
     */
    private LogEventCallable(TransportScheduler scheduler,
                            TransportContext event,
                            com.google.android.datatransport.runtime.EventInternal extras){
        this.scheduler=scheduler;
        this.event=event;
        this.extras=extras;
    }

    public static com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Object> create(TransportScheduler scheduler,
                                    TransportContext event,
                                    com.google.android.datatransport.runtime.EventInternal extras){
        return new LogEventCallable(scheduler,event,extras);

    }

    @Override
    public Object execute(){
        scheduler.eventStore.persist(event,extras);
        // The second argument is the attempt number, here 1; the null result carries no value.
        scheduler.transportRuntime.schedule(event,1);
        return null;
    }
}
