/*
 * Gives each non-main process its own WebView data directory on Android P and later, then deals
 * with a held lock on that directory. handleWebViewDirectory sets the suffix and calls
 * releaseWebViewLock. That method either briefly takes the lock file's lock, or deletes the file
 * and recreates it through createFileIfNeeded.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class WebViewDirHelper {

    public static String WEBVIEW_TAG = "s1";

    /**
     * Must run before any WebView is created in the process, since the platform rejects a suffix
     * set afterwards; that error is caught below. The main process, recognised by comparing with a
     * fixed process name, keeps the default directory.
     */
    public static void handleWebViewDirectory(Context context, String processName) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }
            boolean isMainProcess = "com.dranolin.widget".equals(processName);
            if (!isMainProcess) {
                Logger.info(WEBVIEW_TAG, "handleWebViewDir -> processName: " + processName);
                // a separate webview data directory for each non-main process
                WebView.setDataDirectorySuffix(processName);
                String suffix = "_" + processName;
                Logger.info(WEBVIEW_TAG, "handleWebViewDir -> suffix: " + suffix);
                releaseWebViewLock(context, suffix);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void releaseWebViewLock(Context context, String suffix) {
        String webviewDataDir = context.getDataDir().getAbsolutePath() + "/app_webview";
        // Follows the directory the platform uses for a suffix: process name abc gives suffix
        // "_abc" and the path app_webview_abc/webview_data.lock.
        String webviewLockFilePath = webviewDataDir + suffix + "/webview_data.lock";
        File lockFile = new File(webviewLockFilePath);
        if (lockFile.exists()) {
            try {
                // tryLock returns null when another process holds the lock. A lock already held in
                // this process throws instead, and the catch below handles that case the same way,
                // by deleting and recreating the file.
                FileLock lock = new RandomAccessFile(lockFile, "rw").getChannel().tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    // lock held elsewhere: recreate the lock file
                    createFileIfNeeded(lockFile, lockFile.delete());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                createFileIfNeeded(lockFile, lockFile.exists() ? lockFile.delete() : false);
            }
        }
    }

    /**
     * Creates the file only when the caller's delete succeeded and the file is still absent; a
     * failed delete leaves things as they were.
     */
    private static void createFileIfNeeded(File lockFile, boolean needCreate) {
        try {
            if (needCreate && !lockFile.exists()) {
                lockFile.createNewFile();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
