/*
 * Installs a process-wide uncaught exception handler and an RxJava global error handler in one
 * call. install must run before any crash: it saves the previous default handler, and
 * uncaughtException hands crashes to that handler. When no previous handler was saved, it waits
 * 3000 ms and then kills the process. Undeliverable RxJava errors are unwrapped once; I/O,
 * interrupt, null, argument and state exceptions are dropped silently, and any other error is only
 * logged.
 */
package app.session;

import android.os.Process;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import app.util2.AppExecutors;
import app.util2.Logger;

/**
 * 崩溃处理器
 * 统一处理应用崩溃事件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * This stays null until install runs, and uncaughtException then takes the sleep-and-kill
     * path.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    private boolean hasThrowable(Throwable throwable) {
        return throwable != null;
    }

    /**
     * Only one level is unwrapped, so the cause of an UndeliverableException is what gets checked
     * against the ignored types.
     */
    private static void handleUndeliverable(Throwable throwable) throws Exception {
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }

        if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
            return;
        }

        if (throwable instanceof InterruptedException) {
            return;
        }

        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            return;
        }

        if (throwable instanceof IllegalStateException) {
            return;
        }

        Logger.info("Undeliverable exception received, not sure what to do", throwable.getMessage());
    }

    public void install() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        RxJavaPlugins.setErrorHandler(throwable -> handleUndeliverable(throwable));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (hasThrowable(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            AppExecutors.sleepQuietly(3000L);
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    private static class SingletonHolder {
        private static final CrashHandler instance = new CrashHandler();

        static CrashHandler getInstance() {
            return instance;
        }
    }
}
