/*
 * Decodes an image file with RGB_565, density-adjusted options, then scales and center-crops it to
 * the requested size, recycling the full decode.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;

/**
 * 集中处理缩略图的创建
 */
public class ThumbnailHelper {

    public static Bitmap createThumbnail(Context context, String filePath, int width, int height) {
        requireNonNull(context);

        BitmapFactory.Options opts = buildDecodeOptions(context);
        // decodeFile returns null for an unreadable file, and extractThumbnail then returns null
        // too, so callers can receive a null thumbnail.
        final Bitmap photo = BitmapFactory.decodeFile(filePath, opts);

        return ThumbnailUtils.extractThumbnail(photo, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    private static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    // 解码质量默认采用RGB_565
    private static final Bitmap.Config decodeConfig = Bitmap.Config.RGB_565;

    private static BitmapFactory.Options buildDecodeOptions(Context context) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = true;
        opts.inPreferredConfig = decodeConfig;
        // 定义是够回收内存
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inJustDecodeBounds = false;

        // 默认适配分辨率
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int density = dm.densityDpi;
        float scale = dm.density;
        // On screens above 240 dpi with density above 1.5, both densities are set to 75% of
        // densityDpi, so 480 becomes 360; because the two are equal, the bitmap is tagged with
        // that density but not rescaled.
        if (density > 240 && scale > 1.5) {
            int pixelDensity = (int) (density * 0.75F);
            opts.inDensity = pixelDensity;
            opts.inTargetDensity = pixelDensity;
        }
        return opts;
    }
}
