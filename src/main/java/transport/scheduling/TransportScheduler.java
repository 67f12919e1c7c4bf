/*
 * Dispatcher that moves scheduling off the calling thread: dispatch wraps its arguments in a
 * ScheduleRunnable and gives it to the executor. It returns at once, and the callback runs later
 * on whatever thread the executor uses. The package-private fields are the shared state that
 * ScheduleRunnable and LogEventCallable read.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TransportScheduler implements Dispatcher {
    /**
     * Logger named after TransportRuntime, used by ScheduleRunnable for its warnings.
     */
    static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    private final Executor executor;
    final com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry;
    /**
     * LogEventCallable asks this WorkScheduler to schedule after the event is persisted.
     */
    final WorkScheduler transportRuntime;
    final com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;
    /**
     * Its critical section wraps the persist-then-schedule step.
     */
    final com.google.android.datatransport.runtime.synchronization.SynchronizationGuard dispatchQueue;

    public TransportScheduler(Executor executor,
                              com.google.android.datatransport.runtime.backends.BackendRegistry backendRegistry,
                              WorkScheduler transportRuntime,
                              com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
                              com.google.android.datatransport.runtime.synchronization.SynchronizationGuard dispatchQueue){
        this.executor=executor;
        this.backendRegistry=backendRegistry;
        this.transportRuntime=transportRuntime;
        this.eventStore=eventStore;
        this.dispatchQueue=dispatchQueue;
    }

    @Override
    public void dispatch(TransportContext event,
                         com.google.android.datatransport.runtime.EventInternal extras,
                         com.google.android.datatransport.TransportScheduleCallback callback){
        Runnable task = ScheduleRunnable.create(this,event,callback,extras);
        executor.execute(task);
    }
}
