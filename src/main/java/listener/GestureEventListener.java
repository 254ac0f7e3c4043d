package listener;

/**
 * Told after each pattern drawn on the gesture lock whether it matched the stored one.
 */
public interface GestureEventListener {

    void onGestureEvent(boolean matched);
}
