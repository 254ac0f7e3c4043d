/*
 * Creates threads that first set their own Android process priority to the fixed value and then
 * run the given task.
 */
package app.util2;

import java.util.concurrent.ThreadFactory;

/**
 * 优先级线程工厂
 * 用于创建具有指定优先级的线程
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final int mPriority;

    /**
     * 构造函数
     * @param priority 线程优先级
     */
    public PriorityThreadFactory(int priority) {
        mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = new Thread(() -> {
            try {
                // Runs on the new thread, which inherits daemon status from the thread calling
                // newThread; daemon threads keep their default priority. A failed priority change
                // is only logged, and the task still runs.
                if (!Thread.currentThread().isDaemon()) {
                    android.os.Process.setThreadPriority(mPriority);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runnable.run();
        });
        return result;
    }
}
