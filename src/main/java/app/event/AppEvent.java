package app.event;

/**
 * Names a step of the order and set flows ("open_set", "hide_progress", "load", ...) for whoever
 * listens on the default bus.
 */
public class AppEvent {

    private final String action;

    public AppEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
