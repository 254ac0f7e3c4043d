/*
 * Sets the display-cutout mode field, which exists only from API 28, so callers must guard by SDK
 * version.
 */
package mainpage;

import android.view.WindowManager;

public final class WindowLayoutUtils {

  public static void setLayoutInDisplayCutoutMode(
      WindowManager.LayoutParams layoutParams,int layoutInDisplayCutoutMode
  ){
    layoutParams.layoutInDisplayCutoutMode=layoutInDisplayCutoutMode;
  }

}
