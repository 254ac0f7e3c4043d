package app.imageload;

import android.app.Activity;

import ads.callback.EventTracker;

/**
 * 缩略图加载
 *
 */
public abstract class ThumbnailLoadBase<T> {

    protected EventTracker<T> callback;

    protected boolean finished = false;
    protected boolean cancelled = false;
    protected Activity activity;
    protected String name;

    protected int width = 320;
    protected int height = 200;

    /**
     * release() marks the loader cancelled and drops activity and callback. A later setCallback
     * clears cancelled, so the loader can be reused.
     */
    public void release() {
        activity = null;
        callback = null;
        finished = false;
        cancelled = true;
    }

    public void setCallback(EventTracker<T> callback) {
        this.cancelled = false;
        this.callback = callback;
    }

}
