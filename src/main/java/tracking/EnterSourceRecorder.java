package tracking;

import app.analytics.EventTracker;

/**
 * Counts where users enter a page from (for example "guide_detail") as an analytics event.
 */
public class EnterSourceRecorder {

    private static final EnterSourceRecorder INSTANCE = new EnterSourceRecorder();

    public static EnterSourceRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String source) {
        EventTracker.logEvent("enter_source", source);
    }
}
