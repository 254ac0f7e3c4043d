/*
 * Reports whether a path exists. A blank path, or any exception thrown while checking, counts as
 * absent, and the exception is logged under TAG.
 */
package app.util;

import java.io.File;

import app.util2.Logger;

public final class FileUtils {
    private static String TAG = "f";
    public static boolean fileExists(String filePath) {
        if(StringUtils.isBlank(filePath)){
            return false;
        }
        try {
            File file = new File(filePath);
            return file.exists();
        } catch (Exception ex) {
            Logger.warnWithError(TAG, "判断文件是否存在时出错",ex);
            return false;
        }
    }
}
