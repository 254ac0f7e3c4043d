package app.imageload;

import android.app.Activity;

import ads.callback.EventTracker;

public abstract class LoadImageBase<T> {

    protected EventTracker<T> callback;

    protected boolean finished = false;
    protected boolean cancelled = false;
    protected Activity activity;
    protected String name;

    protected int width = 1080;
    protected int height = 1920;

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
