/*
 * Executor task behind TransportScheduler.dispatch. It finds the backend named by the transport
 * context, lets that backend decorate the event, then persists and schedules it inside the
 * scheduler's critical section. The callback gets null on success or the exception on failure.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;

final class ScheduleRunnable implements Runnable {
    private final TransportScheduler scheduler;
    private final TransportContext event;
    private final com.google.android.datatransport.TransportScheduleCallback callback;
    private final com.google.android.datatransport.runtime.EventInternal extras;

    private ScheduleRunnable(TransportScheduler scheduler,
                             TransportContext event,
                             com.google.android.datatransport.TransportScheduleCallback callback,
                             com.google.android.datatransport.runtime.EventInternal extras){
        this.scheduler=scheduler;
        this.event=event;
        this.callback=callback;
        this.extras=extras;
    }

    public static Runnable create(TransportScheduler scheduler,
                                  TransportContext event,
                                  com.google.android.datatransport.TransportScheduleCallback callback,
                                  com.google.android.datatransport.runtime.EventInternal extras){
        return new ScheduleRunnable(scheduler,event,callback,extras);
    }

    @Override
    public void run(){
        try{
            com.google.android.datatransport.runtime.backends.BackendRegistry registry = scheduler.backendRegistry;
            com.google.android.datatransport.runtime.backends.TransportBackend backend = registry.get(event.getBackendName());
            // An unknown backend name ends the task before anything is stored. Example: name "x"
            // sends "Transport backend 'x' is not registered" to the callback as an
            // IllegalArgumentException, which is not thrown.
            if(backend == null){
                String errorMessage = String.format("Transport backend '%s' is not registered",event.getBackendName());
                TransportScheduler.logger.warning(errorMessage);
                callback.onSchedule(new IllegalArgumentException(errorMessage));
                return;
            }
            // The decorated event, not the original extras, is what gets persisted.
            com.google.android.datatransport.runtime.EventInternal internal = backend.decorate(extras);
            scheduler.dispatchQueue.runCriticalSection(
            LogEventCallable.create(
                    scheduler,
                    event,
                    internal));
            // Reached only after the critical section returns, so success is reported once the
            // event is stored and scheduled.
            callback.onSchedule(null);
        }catch(Exception e){
            // An Exception from lookup, decoration, persisting or scheduling is logged and handed
            // to the callback instead of reaching the executor.
            TransportScheduler.logger.warning("Error scheduling event "+e.getMessage());
            callback.onSchedule(e);
        }
    }
}
