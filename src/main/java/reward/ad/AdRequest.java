/*
 * Carries the data for one unlock request: the activity, the item (given as a Video or as a String
 * key), position, total, current status, and the callback that receives the outcome. A
 * BaseAdHandler registers itself on the request when it is built. Handlers read these fields to
 * decide whether an ad must be watched.
 */
package reward.ad;

import android.app.Activity;

import com.android.xiu.widget.model.entity.Video;

import app.callback.ResultCallback;

public class AdRequest {
    private Activity activity;
    private Video video;
    private int position;
    private int total;
    /**
     * Only the third constructor sets this; the other two leave it false.
     */
    private boolean fullScreen;
    /**
     * Copied into BaseAdHandler.lastStatus when a check starts, and compared with it later by
     * isStatusUnchanged.
     */
    private int current;
    private int progress;
    /**
     * Set only by the String-key constructor. The Video constructors leave it null, and the
     * String-key constructor leaves video null.
     */
    private String key;
    private ResultCallback<Integer, Integer> callback;
    private BaseAdHandler handler;

    public AdRequest(Activity activity, Video video, int position, int total, int current, ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.video = video;
        this.position = position;
        this.total = total;
        this.current = current;
        // Starts at 0 and changes only through setProgress, for example via
        // BaseAdHandler.setRequestProgress.
        this.progress = 0;
        this.callback = callback;
    }

    public AdRequest(Activity activity, String videoKey, int position, int total, int current, ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.key = videoKey;
        this.position = position;
        this.total = total;
        this.current = current;
        this.progress = 0;
        this.callback = callback;
    }

    public AdRequest(Activity activity, Video video, int position, int total, boolean fullScreen, int current, ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.video = video;
        this.position = position;
        this.total = total;
        this.fullScreen = fullScreen;
        this.current = current;
        this.progress = 0;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getPosition() {
        return position;
    }

    public String getKey() {
        return key;
    }

    public ResultCallback<Integer, Integer> getCallback() {
        return callback;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The handler that gates this request, which keeps its unlock records. */
    public BaseAdHandler getHandler() {
        return handler;
    }

    public void setHandler(BaseAdHandler handler) {
        this.handler = handler;
    }
}
