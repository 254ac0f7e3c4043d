/*
 * Decides from the file-name suffix whether a string names an image. The match is case-sensitive:
 * "a.png" passes but "a.Png" fails.
 */
package image.util;

import android.text.TextUtils;

public final class ImageUtils {

    public static boolean isImageFile(String str) {
        return !TextUtils.isEmpty(str) && (str.endsWith(".PNG") || str.endsWith(".png") || str.endsWith(".jpeg")
                || str.endsWith(".gif") || str.endsWith(".GIF") || str.endsWith(".jpg") || str.endsWith(".webp")
                || str.endsWith(".WEBP") || str.endsWith(".JPEG") || str.endsWith(".bmp"));
    }
}
