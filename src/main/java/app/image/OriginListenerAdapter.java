/*
 * Adapts ab.a_2's h callback into an ImageOriginListener call tagged with a settable image id.
 */
package app.image;

public class OriginListenerAdapter extends ab.a_2 {

    private final ImageOriginListener listener;
    private String imageId;

    public OriginListenerAdapter(String initialImageId, ImageOriginListener imageOriginListener) {
        this.listener = imageOriginListener;
        setImageId(initialImageId);
    }

    /**
     * Ignores the id argument and reports the stored imageId, with the result code taken from
     * r9.d_2.a; a null listener makes this a no-op.
     */
    @Override
    public void h(String id, String imageUrl, boolean complete) {
        if (listener != null) {
            int loadResult = r9.d_2.a(imageUrl);
            listener.onImageLoaded(imageId, loadResult, complete, imageUrl);
        }
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
