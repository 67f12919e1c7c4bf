package transport.scheduling;

import f6.m_2;
import f6.q_2;

import k6.p_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Hands each event to the executor. The fields are package-visible so the task classes can reach
 * them.
 */
public class TransportScheduler implements Dispatcher {
    static final Logger logger = Logger.getLogger(q_2.class.getName());
    private final Executor executor;
    final g6.e_2 backendRegistry;
    final p_2 transportRuntime;
    final l6.c_2 eventStore;
    final m6.b_2 dispatchQueue;

    public TransportScheduler(Executor executor,
                              g6.e_2 backendRegistry,
                              p_2 transportRuntime,
                              l6.c_2 eventStore,
                              m6.b_2 dispatchQueue){
        this.executor=executor;
        this.backendRegistry=backendRegistry;
        this.transportRuntime=transportRuntime;
        this.eventStore=eventStore;
        this.dispatchQueue=dispatchQueue;
    }

    /**
     * Returns at once. The outcome reaches the caller only through the callback, on the executor's
     * thread.
     */
    @Override
    public void dispatch(m_2 event,
                         f6.h_2 extras,
                         d6.h_2 callback){
        Runnable task = ScheduleRunnable.create(this,event,callback,extras);
        executor.execute(task);
    }
}
