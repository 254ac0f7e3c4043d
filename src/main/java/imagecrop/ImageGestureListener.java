package imagecrop;

/**
 * Gestures on an image, as reported by a GestureController.
 */
public interface ImageGestureListener {
    /** A drag by dx, dy pixels. */
    void onPan(float dx, float dy);

    /** A fling ending at x, y with the given velocities in pixels per second. */
    void onFling(float x, float y, float velocityX, float velocityY);

    /** A pinch by the scale factor about the focus point x, y. */
    void onZoom(float scale, float x, float y);
}
