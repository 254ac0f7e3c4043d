/*
 * Holds one progress integer, stored privately when the object is constructed.
 */
package app.event;

public class ProgressEvent {

    private int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }
}
