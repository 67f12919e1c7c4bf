package app.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One named worker thread that runs tasks in order (SyroRioConnection hands its native calls and
 * callbacks to it). isAlive tells whether it still takes tasks.
 */
public final class Executor2 implements Executor {
    private final ExecutorService worker;

    public Executor2(String name) {
        this.worker = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }

    @Override
    public void execute(Runnable task) {
        worker.execute(task);
    }

    public boolean isAlive() {
        return !worker.isShutdown();
    }
}
