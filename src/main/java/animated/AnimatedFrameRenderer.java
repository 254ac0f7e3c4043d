/*
 * Draws one frame into a bitmap and reports its size and offset.
 */
package animated;

import android.graphics.Bitmap;

public interface AnimatedFrameRenderer {

  int getWidth();

  int getHeight();

  int getXOffset();

  int getYOffset();

  void renderInto(int width, int height, Bitmap bitmap);

  void dispose();
}
