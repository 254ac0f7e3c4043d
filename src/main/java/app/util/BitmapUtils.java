/*
 * Decodes, resizes, crops, recolours, masks, composites and saves Android bitmaps. toCircleBitmap
 * and toRoundedCorners can shrink their input through scaleBitmap, which gets a sample size from
 * calculateInSampleSize, and can re-encode it through compressJpegQuality before drawing it with a
 * BitmapShader. normalizeImage checks a file against the screen's aspect ratio and parity; when it
 * does not fit, it letterboxes the image onto an even-sized canvas using computeFitRect and writes
 * it with saveJpeg. The save methods other than savePngToPath print failures rather than throw
 * them.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.beizi.ad.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util2.ScreenUtils;

public class BitmapUtils {
    /**
     * Takes the smaller of the two rounded ratios and keeps 1 when the image already fits both
     * bounds. Example: outHeight 3000 and outWidth 4000 with a 1000x1000 request gives heightRatio
     * round(3.0)=3 and widthRatio round(4.0)=4, so 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * Cuts the centred region that has the destination aspect ratio, with no scaling. When the
     * ratios are exactly equal it returns src itself, not a copy. Example: a 1000x500 source
     * (ratio 2.0) for a 100x100 target (1.0) gives newWidth 500 and x 250, so a 500x500 crop
     * starting at x 250.
     */
    public static Bitmap centerCrop(Bitmap src, int dstWidth, int dstHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        int newWidth = width;
        int newHeight = height;
        float src_ratio = (float) newWidth / newHeight;
        float dst_ratio = (float) dstWidth / dstHeight;

        if (src_ratio == dst_ratio) {
            return src;
        }

        int x = 0;
        int y = 0;

        if (src_ratio > dst_ratio) {
            newWidth = (int) (newHeight * dst_ratio);
            x = (width - newWidth) / 2;
        } else {
            newHeight = (int) (newWidth / dst_ratio);
            y = (height - newHeight) / 2;
        }

        return Bitmap.createBitmap(src, x, y, newWidth, newHeight);
    }

    /**
     * Any failure is printed and swallowed, so the caller cannot tell whether output was written.
     */
    public static void decodeAndSaveJpeg(String filepath, String output, int quality) {
        try {
            Bitmap b = BitmapFactory.decodeFile(filepath);
            saveJpeg(b, output, quality);
        } catch(Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Round-trips the bitmap through in-memory JPEG bytes at the given quality and decodes them
     * again. The result is a new bitmap with the same size that carries JPEG artefacts and has no
     * alpha, because JPEG stores none.
     */
    public static Bitmap compressJpegQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Draws the original through a colour matrix with saturation 0 into a new ARGB_8888 bitmap of
     * the same size.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Returns filepath unchanged when the image already suits the screen. Otherwise it writes a
     * screen-sized JPEG at quality 50 to output and returns output. Any throwable along the way
     * falls back to returning filepath.
     */
    public static String normalizeImage(final String filepath, String output) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The first decode loads pixels with the default options, and the second, with
            // inJustDecodeBounds set, only fills the size and mime type. The two share one options
            // object, so setting the flag before the first decode would leave bitmap null.
            Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath, options);
            String type = options.outMimeType;
            // outMimeType is null when the decoder cannot tell the type. toLowerCase then throws,
            // and the catch returns filepath.
            type = type.toLowerCase();
            int width = options.outWidth;
            int height = options.outHeight;
            int screenWidth = ScreenUtils.getMetricsWidth();
            int screenHeight = ScreenUtils.getMetricsHeight();
            float heightRatio = (float) height / width;
            // Example: on a 1080x1920 screen screenRatio is about 1.778, so a 1080x1900 image
            // (about 1.759) falls inside the ±0.1 window, and 1080x1600 (about 1.481) does not.
            float screenRatio = (float) screenHeight / screenWidth;

            //检测高宽是不是偶数，是否是支持的jpg或者png;
            if(heightRatio>=screenRatio-0.1  && heightRatio<=screenRatio+0.1 && height%2==0 && width%2==0
                    && (filepath.endsWith(".jpg") || filepath.endsWith(".JPG")) && !TextUtils.isEmpty(type)
                    && (type.contains("jpg") || type.contains("jpeg") || type.contains("png"))
                ) {
                return filepath;
            }

            //将高宽裁成偶数
            if(screenHeight%2==1) {
                screenHeight-=1;
            }
            if(screenWidth%2==1) {
                screenWidth-=1;
            }

            Bitmap b = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            canvas.setBitmap(b);
            Paint paint = new Paint();
            paint.setColor(GlobalApp.c().getResources().getColor(R.color.black)) ;

            RectF dst = new RectF();
            // computeFitRect sizes the picture to fill the canvas along one axis and centres it on
            // the other. Whatever the rect does not cover is left undrawn in the new bitmap.
            computeFitRect(dst, width, height, screenWidth, screenHeight);
            canvas.drawBitmap(bitmap, null, dst, paint);
            canvas.save();
            canvas.restore();
            // Quality 50 is fixed here, whatever the source quality.
            saveJpeg(b, output, 50);
            return output;
        }catch (Throwable ex) {
            ex.printStackTrace();
            return filepath;
        }
    }

    /**
     * Saves PNG frames of the bitmap rotated around its centre by 15 degrees times the sine of the frame phase.
     *
     * @param bitmap The original Bitmap.
     * @param frames The number of frames to render.
     * @param outputDirPath The directory path to save the images.
     */
    public static void saveRotationFrames(Bitmap bitmap, int frames, String outputDirPath) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;

        File outputDir = new File(outputDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // Each frame swings once through a sine: with frames=4, i=0 gives 0°, i=1 gives 15°, i=2
        // about 0° and i=3 gives −15°. File names count from frame_1, and frames of 0 or less
        // write nothing.
        for (int i = 0; i < frames; i++) {
            // Calculate angle for this frame
            float angle = (float) (15 * Math.sin(2 * Math.PI * i / frames));

            // Create a transformation matrix
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, centerX, centerY);

            // Create a new Bitmap for the transformed frame
            Bitmap transformed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The frame keeps the source size, so rotated corners are clipped and the uncovered
            // edges stay transparent.
            Canvas canvas = new Canvas(transformed);
            canvas.drawBitmap(bitmap, matrix, null);

            // Save the transformed Bitmap as a PNG image
            File file = new File(outputDir, "frame_" + (i + 1) + ".png");
            savePng(transformed, file);
        }
    }

    /**
     * Fills dst_rect, or a new RectF if it is null, with the largest rect of the picture's aspect
     * ratio centred in the view. Ratios within 0.01 of each other use the whole view. Example: a
     * 2000x1000 picture (iv 2.0) in a 1080x1920 view (lv 0.5625) takes the iv>lv branch, with
     * r_height 540, top 960−270=690 and bottom 1230.
     */
    public static RectF computeFitRect(RectF dst_rect, int pic_width, int pic_height, int view_width, float view_height) {
        if(dst_rect==null) {
            dst_rect = new RectF();
        }
        float lv = view_width / view_height;
        float iv = ((float) pic_width) / pic_height;
        dst_rect.left = 0;
        dst_rect.top = 0;
        dst_rect.right = view_width;
        dst_rect.bottom = view_height;
        if(Math.abs(lv-iv)<0.01) {
            dst_rect.left = 0;
            dst_rect.top = 0;
            dst_rect.right = view_width;
            dst_rect.bottom = view_height;
        }else if(iv>lv) {
            dst_rect.left = 0;
            dst_rect.right = view_width;
            float c_y = view_height / 2;
            int r_height = (int) (view_width / iv);
            // r_height / 2 is integer division, so an odd height such as 541 gives 270 on each
            // side and loses one pixel in total.
            dst_rect.top = c_y - r_height / 2;
            dst_rect.bottom = r_height / 2 + c_y;
        }else {
            float c_x = view_width / 2;
            int r_width = (int) (iv * view_height);
            dst_rect.left = c_x - r_width / 2;
            dst_rect.right = r_width / 2 + c_x;
            dst_rect.top = 0;
            dst_rect.bottom = view_height;
        }
        return dst_rect;
    }

    //裁成圆形图片
    public static Bitmap toCircleBitmap(Bitmap bm, boolean resize) {
        // A null bm returns null. Otherwise the bitmap is always re-encoded as JPEG at quality
        // 100, so any transparency is lost before the circle is drawn.
        Bitmap output = bm;
        if(bm!=null) {
            if(resize) {
                output = scaleBitmap(output, 300, 300);
            }
            output = compressJpegQuality(output, 100);
            int size = Math.min(output.getWidth(), output.getHeight());
            Bitmap roundedImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedImage);
            Paint paint = new Paint();
            // The shader is not translated, so the circle shows the top-left size×size square of
            // output. For non-square input that is the left or top part, not the centre, and
            // pixels outside the circle stay transparent.
            BitmapShader shader = new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return roundedImage;
        }else {
            return null;
        }
    }

    //按inSampleSize缩小图片
    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight) {
        // The bitmap is encoded as PNG only so its bytes can be decoded twice. The first decode
        // reads only the bounds, and the second applies the sample size. The bounds are not
        // strict: 900x600 with 300x300 gives heightRatio 2 and widthRatio 3, so sample 2 and about
        // 450x300.
        BitmapFactory.Options destOptions = new BitmapFactory.Options();
        destOptions.inJustDecodeBounds = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, destOptions);
        destOptions.inSampleSize = calculateInSampleSize(destOptions, maxWidth, maxHeight);
        destOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, destOptions);
    }

    //绘制圆角图片
    public static Bitmap toRoundedCorners(Bitmap src, float radius, boolean resize) {
        // Unlike toCircleBitmap, this method re-encodes as JPEG only when resize is true. It keeps
        // the full rectangle, and only the area outside the rounded corners becomes transparent.
        Bitmap output = src;
        if(src!=null) {
            if(resize) {
                output = scaleBitmap(output, 300, 300);
                output = compressJpegQuality(output, 100);
            }

            Bitmap roundedImage = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedImage);
            Paint paint = new Paint();
            RectF rect = new RectF(0, 0, output.getWidth(), output.getHeight());
            BitmapShader shader = new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setAntiAlias(true);
            paint.setShader(shader);
            canvas.drawRoundRect(rect, radius, radius, paint);
            return roundedImage;
        }else {
            return null;
        }
    }

    /**
     * Matches on the suffix alone, with no dot and only all-lower or all-upper case, so "a.Gif"
     * gives false.
     */
    public static boolean isGifPath(String path) {
        return !TextUtils.isEmpty(path) && (path.endsWith("gif") || path.endsWith("GIF")) ;
    }


    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // The result takes bmp2's size and config. bmp1 is stretched on each axis separately to
        // fill it, for example 100x50 into 200x200 scales by 2 and 4, and bmp2's transparent
        // pixels let bmp1 show through.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());

        Canvas canvas = new Canvas(bmOverlay);

        // Scale bmp1 to match the size of bmp2
        float scaleX = (float) bmp2.getWidth() / bmp1.getWidth();
        float scaleY = (float) bmp2.getHeight() / bmp1.getHeight();

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);

        // Draw bmp1 first (scaled) as the background
        canvas.drawBitmap(bmp1, matrix, null);

        // Draw bmp2 over bmp1
        canvas.drawBitmap(bmp2, 0, 0, null);

        return bmOverlay;
    }

    /**
     * Creates or overwrites the file. Any throwable is printed and swallowed, so the caller cannot
     * tell whether the write worked.
     */
    public static void saveJpeg(Bitmap bitmap, String filepath, int quality) {
        try {
            File file = new File(filepath);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void savePng(Bitmap bitmap, File file) {
        // try-with-resources closes the stream. Only IOException is caught, so other throwables,
        // such as from a null bitmap, reach the caller, and the quality of 100 has no effect
        // because PNG is lossless.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Compress the Bitmap and save it as PNG
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike savePng, this passes IOException on to the caller, while the finally block still
     * closes any stream that was opened.
     */
    public static void savePngToPath(Bitmap sampleBmp, String outputPath) throws IOException {
        File file = new File(outputPath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            sampleBmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }finally {
            if(outputStream!=null) {
                outputStream.close();
            }
        }
    }
}
