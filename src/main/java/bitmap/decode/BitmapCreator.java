package bitmap.decode;

import android.graphics.Bitmap;

/**
 * Creates a bitmap of the given size and config.
 */
public interface BitmapCreator {

  /**
   * Supplies the bitmaps a BitmapRegionDecoder uses through setBitmapCreator.
   */
  Bitmap createBitmap(int width, int height, Bitmap.Config bitmapConfig);

}
