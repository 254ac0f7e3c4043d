/*
 * Stores a seek position integer supplied when the object is constructed.
 */
package app.event;

public class SeekEvent {
    private int seekPosition;

    public SeekEvent(int seekPosition) {
        this.seekPosition = seekPosition;
    }
}
