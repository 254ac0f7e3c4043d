/*
 * Holds a tab number set at construction, which only toString exposes.
 */
package app.event;

public class RefreshTabEvent {

    private int tab;

    public RefreshTabEvent(int tab) {
        this.tab = tab;
    }

    @Override
    public String toString() {
        return "RefreshEvent{" +
                "tab=" + tab +
                '}';
    }
}
