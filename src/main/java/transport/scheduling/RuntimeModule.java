package transport.scheduling;

public abstract class RuntimeModule{
    /**
     * Builds the backend factory from config. BackendFactoryProvider calls it and checks for null.
     */
    static com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig provideBackend(com.google.android.datatransport.runtime.time.Clock config){
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.getDefault(config);
    }

}
