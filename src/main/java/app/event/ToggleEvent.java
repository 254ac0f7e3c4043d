/*
 * Holds one boolean fixed at construction and read through isEnabled.
 */
package app.event;

public class ToggleEvent {

    private boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
