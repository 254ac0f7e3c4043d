/*
 * Owns one lazily built, process-wide ScheduledThreadPoolExecutor that callers reach through
 * getInstance and feed Runnables with execute. The constructor wires in a numbering thread
 * factory, a rejection handler and an afterExecute hook that prints any failure of a finished
 * task.
 */
package app.util2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class CommonThreadPool {

    private static CommonThreadPool instance;
    private static final byte[] INSTANCE_LOCK = new byte[0];

    private final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the processor count plus one, e.g. 8 processors give 9 threads.
     */
    private final int poolSize = (cpuCount + 1);

    private final String TAG = this.getClass().getSimpleName();

    private ScheduledThreadPoolExecutor executor;

    private CommonThreadPool() {
        executor = new ScheduledThreadPoolExecutor(poolSize, new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                // Names threads common-thread-1, common-thread-2 and so on from a counter shared
                // by this factory.
                return new Thread(r, new StringBuffer("common-thread-").append(threadNumber.getAndIncrement()).toString());
            }
        }, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Hands a rejected task straight back to execute on the same executor instead of
                // dropping it.
                executor.execute(r);
            }
        }) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                // Tasks given to execute on a ScheduledThreadPoolExecutor are wrapped in a future
                // that holds their exception, so t is null here; get on the finished future
                // rethrows it as an ExecutionException, whose cause is printed.
                if (t == null && r instanceof Future<?>) {
                    try {
                        Future<?> future = (Future<?>) r;
                        if (future.isDone()) {
                            future.get();
                        }
                    } catch (CancellationException ce) {
                        t = ce;
                    } catch (ExecutionException ee) {
                        t = ee.getCause();
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt(); // ignore/reset
                    }
                }
                if (t != null) {
                    t.printStackTrace();
                }
            }
        };
    }

    public static CommonThreadPool getInstance() {
        // Checked again inside the lock so two first callers racing past the outer check build
        // only one pool.
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new CommonThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
