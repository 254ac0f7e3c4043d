/*
 * Static file helpers with no shared state. decodeBitmap reads an image file into a Bitmap,
 * choosing a sample size from the heap limit and retrying once after OutOfMemoryError. deserialize
 * writes one object to a path with Java serialization, and serialize reads an object back from the
 * same path. uncompress packs a directory's files into a zip archive, and random returns a float
 * in a range.
 */
package com.de.bzwidget.wallpager.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GLIOUtil {

    public static String cipherKey = "Bar12345Bar12345";

    public GLIOUtil() {
    }

    public static Bitmap decodeBitmap(Context context, String path, int size, boolean flag) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        try {
            FileInputStream stream = new FileInputStream(path);
            Bitmap bitmap;
            try {
                options.inJustDecodeBounds = false;
                // Heap limit in whole megabytes, rounded down by integer division.
                long maxMemoryMb = Runtime.getRuntime().maxMemory() / 1048576L;
                // Above API level M, a limit of 128 MB or more decodes at full size (sample 1),
                // and a limit under 96 MB decodes at a quarter of each side (sample 4). At M or
                // below the sample size is always 2.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // Between 96 and 127 MB the default sample size is kept
                    if (maxMemoryMb >= 128L || maxMemoryMb < 96L) {
                        if (maxMemoryMb >= 128L) {
                            options.inSampleSize = 1;
                        } else {
                            options.inSampleSize = 4;
                        }
                    }
                } else {
                    options.inSampleSize = 2;
                }

                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (OutOfMemoryError e) {
                System.gc();
                options.inSampleSize = Math.max(options.inSampleSize * 2, 2);
                stream.close();
                stream = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes object to the file at path with ObjectOutputStream and returns path unchanged. Any
     * Throwable is printed and path is still returned, so the return value does not show whether
     * the write succeeded.
     */
    public static String deserialize(Object object, String path) {
        try {
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(path);
            // When createNewFile reports the path as already taken, the entry is deleted and
            // created again, so the stream starts on a fresh file.
            if (!file.createNewFile()) {
                file.delete();
                file.createNewFile();
            }

            ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(file));
            stream.writeObject(object);
            stream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * nextFloat lies in [0, 1), so the result lies in [min, max); for example, min 2, max 5 and a
     * draw of 0.5 give 3.5.
     */
    public static float random(float min, float max) {
        return (new Random()).nextFloat() * (max - min) + min;
    }

    /**
     * Returns null both when the file is absent and when reading throws, so callers cannot tell
     * those two cases apart.
     */
    public static Object serialize(String path) {
        Object result = null;

        try {
            File file = new File(path);
            if (file.exists()) {
                ObjectInputStream stream = new ObjectInputStream(new FileInputStream(file));
                result = stream.readObject();
                stream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    // Zips the files directly inside the source directory into the target archive.
    public static void uncompress(String sourceDir, String zipPath, boolean verbose) throws IOException {
        File directory = new File(sourceDir);
        FileOutputStream fileStream = new FileOutputStream(zipPath);
        File[] files = directory.listFiles();
        ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(fileStream));
        zipStream.setLevel(Deflater.BEST_COMPRESSION);
        zipStream.setComment("Zipper v1.2");
        int count = files.length;

        for (int index = 0; index < count; ++index) {
            File file = files[index];
            if (verbose) {
                System.out.println("  adding: " + file);
            }

            // Only the bare file name is stored, so every entry sits at the archive root; the
            // separator swap gives the forward slashes that zip entry names use.
            String name = file.getName();
            if (File.separatorChar != '/') {
                name = file.getName().replace(File.separatorChar, '/');
            }

            ZipEntry entry = new ZipEntry(name);
            entry.setTime(file.lastModified());
            zipStream.putNextEntry(entry);
            FileInputStream input = new FileInputStream(file);
            byte[] buffer = new byte[4096];

            // Copies in 4 KB chunks until read signals end of file, then closes the input before
            // the next entry begins.
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    input.close();
                    break;
                }

                zipStream.write(buffer, 0, read);
            }
        }

        zipStream.close();
    }
}
