package transport.scheduling;

import f6.m_2;

/**
 * Task built per dispatch that resolves the event's backend and queues the event for storage.
 */
final class ScheduleRunnable implements Runnable {
    private final TransportScheduler scheduler;
    private final m_2 event;
    private final d6.h_2 callback;
    private final f6.h_2 extras;

    private ScheduleRunnable(TransportScheduler scheduler,
                             m_2 event,
                             d6.h_2 callback,
                             f6.h_2 extras){
        this.scheduler=scheduler;
        this.event=event;
        this.callback=callback;
        this.extras=extras;
    }

    public static Runnable create(TransportScheduler scheduler,
                                  m_2 event,
                                  d6.h_2 callback,
                                  f6.h_2 extras){
        return new ScheduleRunnable(scheduler,event,callback,extras);
    }

    /**
     * Runs on the scheduler's executor. Any exception, including one from the queue, goes to the
     * callback instead of escaping the executor thread.
     */
    @Override
    public void run(){
        try{
            g6.e_2 registry = scheduler.backendRegistry;
            g6.m_2 backend = registry.i(event.b());
            // An unknown backend is reported as an IllegalArgumentException through the callback,
            // not thrown.
            if(backend == null){
                String errorMessage = String.format("Transport backend '%s' is not registered",event.b());
                TransportScheduler.logger.warning(errorMessage);
                callback.a(new IllegalArgumentException(errorMessage));
                return;
            }
            f6.h_2 internal = backend.b(extras);
            scheduler.dispatchQueue.b(
            LogEventCallable.create(
                    scheduler,
                    event,
                    internal));
            // Null signals success. It is reached only after the event is queued, not after it is
            // stored.
            callback.a(null);
        }catch(Exception e){
            TransportScheduler.logger.warning("Error scheduling event "+e.getMessage());
            callback.a(e);
        }
    }
}
