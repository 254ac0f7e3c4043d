// Not a library: the folder where the upload stand-ins in stubs/ (com.alibaba.sdk.android.oss and
// .vod.upload) store what is uploaded. It is named by the system property "upload.dir", else the
// environment variable UPLOAD_DIR, else it is "uploads" in the temporary folder.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.LongConsumer;

public final class UploadFolder {

    private UploadFolder() {
    }

    public static File root() {
        String dir = System.getProperty("upload.dir", System.getenv("UPLOAD_DIR"));
        return dir != null && !dir.isEmpty() ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "uploads");
    }

    /** Copies source to the given path under the folder, reporting the bytes copied so far. */
    public static File store(String source, String relativePath, LongConsumer progress) throws IOException {
        File from = new File(source);
        if (!from.isFile()) {
            throw new IOException("no such file: " + source);
        }
        File to = new File(root(), relativePath);
        File parent = to.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                progress.accept(done);
            }
        }
        return to;
    }
}
