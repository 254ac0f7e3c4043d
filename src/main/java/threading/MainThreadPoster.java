/*
 * Posts runnables to the main looper after a delay, through one shared Handler.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static Handler mainHandler;

    static{
        try{
            mainHandler = new Handler(Looper.getMainLooper());
        }catch(Throwable t){

        }
    }

    public static void postDelayed(Runnable r, long durationInMillis){
        try {
            // Handler creation is tried again here if the static initializer's attempt threw; any
            // failure is only printed.
            if ( mainHandler == null ){
                mainHandler = new Handler(Looper.getMainLooper());
            }

            mainHandler.postDelayed(r, durationInMillis);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
