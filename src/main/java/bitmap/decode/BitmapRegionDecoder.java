package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;

/**
 * Decodes a chosen rectangle of an image read from a file descriptor, rather than the whole image.
 */
public interface BitmapRegionDecoder {

  /**
   * Decodes a rectangle region in the image specified by rect.
   *
   * @param fileDescriptor the image source
   * @param rect the rectangle to be decoded
   * @param options the options
   * @see BitmapFactory.Options
   */
  Bitmap decodeRegion(final FileDescriptor fileDescriptor, final Rect rect, final BitmapFactory.Options options);

  /**
   * To define the image creator
   */
  void setBitmapCreator(final BitmapCreator bitmapCreator);

  /**
   * Declares no methods.
   */
  interface DecoderListener {

  }

}
