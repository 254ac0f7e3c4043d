package animated;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

/**
 * An animated image that reports its frames and draws any one of them onto a canvas. withBounds
 * returns an image instead of changing this one.
 */
public interface AnimatedImage {

  /** Gets the width. */
  int getWidth();

  /** Gets the height. */
  int getHeight();

  /** Gets the number of frames. */
  int getFrameCount();

  /**
   * Looked up by the same frame number that getFrameInfo and drawFrame take.
   */
  int getFrameDuration(int frameNumber);

  /** Gets the frame information for the given frame number. */
  AnimatedDrawableFrameInfo getFrameInfo(int frameNumber);

  /** Returns an image that overrides bounds with the given bounds. */
  AnimatedImage withBounds(Rect bounds);

  /** Renders the specified frame onto the canvas. */
  void drawFrame(int frameNumber, Canvas canvas);

  /** Gets loop count. */
  int getLoopCount();

  /** Gets image size in bytes. */
  int getSizeInBytes();

  /** Gets the duration of the animated image. */
  int getDurationMs();

  /** Gets the AnimatedImageResult for this image. */
  AnimatedImageResult getImageResult();
}
