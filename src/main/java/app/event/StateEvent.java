/*
 * Carries a count and an enabled flag; the one-argument constructor leaves count at 0.
 */
package app.event;

public class StateEvent {

    private int count;
    private boolean enabled;

    public StateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StateEvent(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
