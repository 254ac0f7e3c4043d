/*
 * Describes a decoded animated image: its size, frame count, per-frame renderers and info, frame
 * durations, loop count, alpha, byte size and bitmap config.
 */
package animated;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public interface AnimatedImageDetails {

  AnimatedFrameRenderer getFrame(int index);

  AnimatedDrawableFrameInfo getFrameInfo(int frameNumber);

  int getWidth();

  int getHeight();

  int getSizeInBytes();

  int getFrameCount();

  boolean hasAlpha();

  int[] getFrameDurations();

  int getLoopCount();

  Bitmap.Config getBitmapConfig();
}
