package animated;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.transformation.BitmapTransformation;
import com.facebook.common.references.CloseableReference;

import java.util.List;

/**
 * 构建AnimatedImageResult的builder
 */
public class AnimatedImageResultBuilder {

  private final AnimatedImageDetails image;
  private CloseableReference<Bitmap> firstFrame;
  private List<CloseableReference<Bitmap>> frames;
  private int sizeHint;

  /**
   * Creates a new instance of an {@link AnimatedImageResultBuilder}.
   *
   * @param image the image that the result will contain
   */
  AnimatedImageResultBuilder(AnimatedImageDetails image) {
    // Setters store clones of what they receive, so callers still own and must close the
    // references they pass in.
    this.image = image;
  }

  /**
   * Builds a new {@link AnimatedImageResult} from the builder.
   *
   * <p>The image reference and all frame references are no longer owned by the builder, and the
   * builder can be discarded.
   */
  public AnimatedImageResult build() {
    // The result constructor takes its own clones through the getters. The finally block then
    // closes the builder's copies, even if the constructor throws.
    try {
      return new AnimatedImageResult(this);
    } finally {
      // The result builder is done with these references once the result is built, because
      // AnimatedImageResult has now taken ownership.
      CloseableReference.closeSafely(firstFrame);
      // After build, the getters return clones of null, so the builder should be discarded.
      firstFrame = null;
      CloseableReference.closeSafely(frames);
      frames = null;
    }
  }

  public BitmapTransformation getPostProcessor() {
    return null;
  }

  /**
   * Gets a copy of the frames.
   */
  public List<CloseableReference<Bitmap>> getFrames() {
    // Each call returns new clones, which the caller must close.
    return CloseableReference.cloneOrNull(frames);
  }

  public int getSizeHint() {
    return sizeHint;
  }

  public AnimatedImageDetails getImage() {
    return image;
  }

  /**
   * Gets a copy of the first frame of the animation.
   */
  public CloseableReference<Bitmap> getFirstFrame() {
    // Each call returns a new clone, which the caller must close.
    return CloseableReference.cloneOrNull(firstFrame);
  }

  /**
   * The post processor is ignored.
   */
  public AnimatedImageResultBuilder setPostProcessor(BitmapTransformation postProcessor) {
    // Has no effect; the builder never keeps a post processor.
    return this;
  }

  /**
   * Sets the frames.
   */
  public AnimatedImageResultBuilder setFrames(List<CloseableReference<Bitmap>> frames) {
    this.frames = CloseableReference.cloneOrNull(frames);
    return this;
  }

  /**
   * Sets the size hint.
   */
  public AnimatedImageResultBuilder setSizeHint(int sizeHint) {
    this.sizeHint = sizeHint;
    return this;
  }

  /**
   * Sets the first frame of the animation.
   */
  public AnimatedImageResultBuilder setFirstFrame(CloseableReference<Bitmap> firstFrame) {
    this.firstFrame = CloseableReference.cloneOrNull(firstFrame);
    return this;
  }
}
