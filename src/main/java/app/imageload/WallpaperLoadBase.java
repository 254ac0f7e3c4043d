package app.imageload;

import ads.callback.EventTracker;

public abstract class WallpaperLoadBase<T> {

    protected EventTracker<T> callback;

    protected boolean done;
    protected boolean cancelled;

    protected int width = 1080;
    protected int height = 1920;

    /**
     * Assigning a callback also clears cancelled, so a cancelled loader becomes active again.
     */
    public void setCallback(EventTracker<T> callback) {
        this.cancelled = false;
        this.callback = callback;
    }

}
