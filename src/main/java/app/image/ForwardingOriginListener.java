/*
 * Fans one image-origin callback out to several ImageOriginListener instances. Every method
 * synchronizes on this object, so adding, removing and dispatching from different threads never
 * interleave.
 */
package app.image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingOriginListener implements ImageOriginListener {

    private final List<ImageOriginListener> listeners;

    public ForwardingOriginListener(ImageOriginListener... originListeners) {
        listeners = new ArrayList<>(originListeners.length);
        Collections.addAll(listeners, originListeners);
    }

    /**
     * Size is read once, so a listener added from inside a callback waits for the next round. Null
     * entries are skipped, and an exception from one listener goes to f9.a_2.i while the rest
     * still run.
     */
    @Override
    public synchronized void onImageLoaded(String imageId, int loadResult, boolean complete, String errorMessage) {
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ImageOriginListener listener = listeners.get(i);
            if (listener != null) {
                try {
                    listener.onImageLoaded(imageId, loadResult, complete, errorMessage);
                } catch (Exception e) {
                    f9.a_2.i("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", e);
                }
            }
        }
    }

    public synchronized void addListener(ImageOriginListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes only the first match, so a listener added twice is still called once afterwards.
     */
    public synchronized void removeListener(ImageOriginListener listener) {
        listeners.remove(listener);
    }
}
