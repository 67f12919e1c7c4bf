/*
 * Builds the WorkScheduler for the transport runtime: provideClient wraps the application context,
 * event store and SchedulerConfig in a JobInfoScheduler. ClientProvider calls it and rejects a
 * null result.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public abstract class ClientModule{
    /**
     * Each call creates a new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler from the context, store and backend factory.
     */
    static WorkScheduler provideClient(Context applicationContext,
                             com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
                             com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig backendFactory,
                             com.google.android.datatransport.runtime.time.Clock config){
        // The JobInfoScheduler is handed back as a WorkScheduler, so callers see only that
        // interface.
        WorkScheduler client = new com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler(
                applicationContext,
                eventStore,
                backendFactory);
        return client;
    }
}
