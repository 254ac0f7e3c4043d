/*
 * Holds one boolean switch state fixed at construction, read through isEnabled.
 */
package app.event;

public class SwitchEvent {

    private boolean enabled;

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
