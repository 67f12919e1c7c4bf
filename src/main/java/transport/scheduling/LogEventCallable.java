package transport.scheduling;

import f6.m_2;

/**
 * Work unit for the dispatch queue. It stores the event and then calls the runtime.
 */
final class LogEventCallable implements m6.b_2.a_2 {
    private final TransportScheduler scheduler;
    private final m_2 event;
    private final f6.h_2 extras;

    private LogEventCallable(TransportScheduler scheduler,
                            m_2 event,
                            f6.h_2 extras){
        this.scheduler=scheduler;
        this.event=event;
        this.extras=extras;
    }

    public static m6.b_2.a_2 create(TransportScheduler scheduler,
                                    m_2 event,
                                    f6.h_2 extras){
        return new LogEventCallable(scheduler,event,extras);

    }

    @Override
    public Object b(){
        scheduler.eventStore.r0(event,extras);
        scheduler.transportRuntime.a(event,1);
        return null;
    }
}
