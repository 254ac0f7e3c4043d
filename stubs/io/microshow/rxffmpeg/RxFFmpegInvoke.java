// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (runs ffmpeg commands). No ffmpeg is here: every
// command fails, reported as an error to the subscriber on the main thread, or as a non-zero result.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxFFmpegInvoke {

    public static final int FAILED = 1;
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public int runFFmpegCmd(String[] command) {
        return FAILED;
    }

    public Flowable<Integer> runCommandRxJava(String[] command) {
        return Flowable.<Integer>error(new UnsupportedOperationException("ffmpeg is not available"))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onCancel() {
    }

    public void exit() {
    }

    public void onDestroy() {
    }
}
