package imagecrop;

import android.content.Context;

/**
 * Makes the GestureController that feeds a view's ImageGestureListener.
 */
public final class GestureControllerFactory {
    private GestureControllerFactory() {
    }

    public static GestureController create(Context context, ImageGestureListener listener) {
        return new GestureController(context, listener);
    }
}
