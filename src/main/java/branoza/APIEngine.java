/*
 * One single-thread executor serializes every request; addRequest only enqueues and returns at
 * once.
 */
package branoza;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the web-API requests one after another on a background thread, in the order they are added. */
public class APIEngine {
    /**
     * Daemon, so queued requests never keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "APIEngine");
        t.setDaemon(true);
        return t;
    });

    public void addRequest(XRequestImpl request) {
        worker.execute(request);
    }
}
