/*
 * Holds an animated image together with optional bitmap references for its first frame and for all
 * frames, plus a cache size hint. It is built either bare through of() or from an
 * AnimatedImageResultBuilder, whose getters hand over cloned references that this object then
 * owns. close() releases those references and may be called more than once.
 */
package animated;

import android.graphics.Bitmap;

import com.facebook.common.internal.Preconditions;
import com.facebook.imagepipeline.transformation.BitmapTransformation;
import com.facebook.common.references.CloseableReference;

import java.util.List;

public class AnimatedImageResult {

  private final AnimatedImageDetails image;
  private final int cacheSize;

  private CloseableReference<Bitmap> firstFrame;
  private List<CloseableReference<Bitmap>> frames;

  AnimatedImageResult(AnimatedImageResultBuilder builder) {
    image = Preconditions.checkNotNull(builder.getImage());
    cacheSize = builder.getSizeHint();
    // The builder returns a clone, so this reference stays valid after build() closes the
    // builder's own copy.
    firstFrame = builder.getFirstFrame();
    frames = builder.getFrames();
    builder.getPostProcessor();
  }

  private AnimatedImageResult(AnimatedImageDetails image) {
    this.image = Preconditions.checkNotNull(image);
    // The bare form holds no frame references, so close() has nothing to release.
    cacheSize = 0;
  }

  /**
   * Creates a new instance of this class.
   */
  public static AnimatedImageResult of(AnimatedImageDetails image) {
    return new AnimatedImageResult(image);
  }

  /** Gets a new builder for the given image. */
  public static AnimatedImageResultBuilder builder(AnimatedImageDetails image) {
    return new AnimatedImageResultBuilder(image);
  }

  /** Closes this result. */
  public synchronized void close() {
    // closeSafely accepts null, so a repeated close does no harm.
    CloseableReference.closeSafely(firstFrame);
    firstFrame = null;
    CloseableReference.closeSafely(frames);
    frames = null;
  }

  public BitmapTransformation getPostProcessor() {
    return null;
  }

  public AnimatedImageDetails getImage() {
    return image;
  }
}
