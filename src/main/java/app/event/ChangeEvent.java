/*
 * Holds one boolean set at construction and read through isEnabled.
 */
package app.event;

public class ChangeEvent {

    private boolean enabled;

    public ChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
