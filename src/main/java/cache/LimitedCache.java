package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Texts kept as files in a folder of the given directory (the app's cache directory when none is
 * given). At most limit entries are kept: a new entry pushes out the one used longest ago. Reads
 * and writes that fail count as a miss.
 */
public class LimitedCache implements StringKeyCache<String> {

    private final File folder;
    private final int limit;

    public LimitedCache(Context context, int limit, String dir) {
        this(context, limit, dir, "limited_cache");
    }

    protected LimitedCache(Context context, int limit, String dir, String folderName) {
        this.folder = new File(dir != null ? new File(dir) : context.getCacheDir(), folderName);
        this.limit = limit;
        folder.mkdirs();
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(folder, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            return new File(folder, String.valueOf(key.hashCode()));
        }
    }

    @Override
    public synchronized String get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void put(String key, String value) {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = folder.listFiles();
        if (files != null && files.length > limit) {
            File oldest = files[0];
            for (File f : files) {
                if (f.lastModified() < oldest.lastModified()) {
                    oldest = f;
                }
            }
            oldest.delete();
        }
    }

    @Override
    public synchronized void remove(String key) {
        file(key).delete();
    }

    @Override
    public synchronized boolean contains(String key) {
        return file(key).exists();
    }

    @Override
    public synchronized void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
