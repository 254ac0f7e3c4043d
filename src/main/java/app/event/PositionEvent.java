/*
 * Holds a position integer fixed at construction, read through getPosition.
 */
package app.event;

public class PositionEvent {

    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
