package unnamed;

import java.util.concurrent.ThreadFactory;

/** Names the threads of JobExecutor's pool job_0, job_1, ... */
public final class JobThreadFactory implements ThreadFactory {
    private int counter = 0;

    @Override
    public Thread newThread(Runnable runnable) {
        // Post-increment, so the first thread is job_0.
        return new Thread(runnable, "job_" + counter++);
    }
}
