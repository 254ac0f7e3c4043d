/*
 * Checks that external storage is mounted and has more than sizeMb megabytes free. Exactly equal
 * space counts as not enough. isSdCardSpaceEnough only logs problems, while checkSdCardSpace shows
 * the storage_not_enough tip whenever it returns false.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dranolin.widget.R;
import java.io.File;

import app.util2.Logger;

public class SdCardUtils {
    public static String TAG = "q";
    //检查是否存在sd卡，以及sd卡空间是否足够.
    public static boolean isSdCardSpaceEnough(int sizeMb) {
        boolean suc;
        try {
            suc = isSdCardMounted();
            if (!suc) {
                return suc;
            }
        } catch (Exception ex) {
            Logger.warn(TAG, "检查SD卡出错");
            return false;
        }
        try {
            long sdCardSpace = getAvailableSdCardBytes();
            // The long factors are applied before any int overflow can happen, so 100 becomes
            // 104857600 bytes.
            return sdCardSpace > sizeMb * 1024L * 1024L;
        } catch (Exception ex) {
            Logger.warn(TAG, "检查SD卡出错");
            // suc is true at this point, so an exception during the space check reports enough
            // space.
            return suc;
        }
    }


    public static boolean checkSdCardSpace(Context context, int sizeMb) {
        boolean isSuc = true;
        if (!SdCardUtils.isSdCardMounted()) {
            isSuc = false;
            ToastUtils.showTip(R.string.storage_not_enough);
            return isSuc;
        }

        // 接着还要看看储存空间是否足够
        long sdCardSpace = SdCardUtils.getAvailableSdCardBytes();
        // Here an exception from either check is not caught and reaches the caller.
        if (sdCardSpace <= sizeMb * 1024L * 1024L) {
            isSuc = false;
        }

        if (!isSuc) {
            ToastUtils.showTip(R.string.storage_not_enough);
        }
        return isSuc;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @SuppressWarnings("deprecation")
	public static long getAvailableSdCardBytes() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat;
        try {
            stat = new StatFs(path.getPath());
        } catch (Exception e) {
            return 0;
        }
        long blocksize = stat.getBlockSize();
        return stat.getAvailableBlocks() * blocksize;
    }
}
