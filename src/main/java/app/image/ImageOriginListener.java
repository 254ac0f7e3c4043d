/*
 * Single callback carrying an image id, result code, completion flag and message.
 */
package app.image;

public interface ImageOriginListener {

    void onImageLoaded(String imageId, int loadResult, boolean complete, String errorMessage);
}
