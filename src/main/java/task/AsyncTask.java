package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a piece of work off the main thread and reports back on the main thread: onPostExecute
 * when the work finished, onError with what it threw.
 */
public class AsyncTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface TaskCallback {

        void doInBackground() throws Exception;

        void onError(Exception e);

        void onPostExecute();
    }

    public static void execute(TaskCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                callback.doInBackground();
                MAIN.post(callback::onPostExecute);
            } catch (Exception e) {
                MAIN.post(() -> callback.onError(e));
            }
        });
    }
}
