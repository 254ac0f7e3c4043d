/*
 * Stores a selection index; lastIndex starts at -1 independently of it.
 */
package app.event;

public class SelectionEvent {

    private int index;
    private int lastIndex = -1;

    public SelectionEvent(int index) {
        this.index = index;
    }
}
