package app.util2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One pending timed task on the main thread: a one-shot delay or a repeating poll. Starting a
 * new one, or cancel(), drops the one before.
 */
public final class DelayedTaskUtils {

    private static Disposable pending;

    private DelayedTaskUtils() {
    }

    /**
     * Runs the task once after the delay, with the timer's value 0.
     */
    public static synchronized void postDelayed(long delayMillis, Consumer<Long> task) {
        cancel();
        pending = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task, Throwable::printStackTrace);
    }

    /**
     * Calls the task every period, first after one period, with the tick count from 0, until
     * cancel() is called.
     */
    public static synchronized void schedule(long periodMillis, Consumer<Long> task) {
        cancel();
        pending = Observable.interval(periodMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task, Throwable::printStackTrace);
    }

    public static void runDelayed(long periodMillis, Consumer<Long> task) {
        schedule(periodMillis, task);
    }

    public static synchronized void cancel() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }
}
