/*
 * Exposes one index as a public final field, set once at construction.
 */
package app.event;

public class IndexEvent {
    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
