package app.device;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.android.xiu.widget.app.GlobalApp;

import app.session.PermissionNames;

/**
 * Steps of the skin settings' permission rows that have no entity of their own.
 */
public final class GuideFlags {

    /**
     * Asks for the storage group at run time; the answer comes back with the request code.
     */
    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, PermissionNames.STORAGE, requestCode);
    }

    /**
     * The guide text of the usage-access row for this ROM.
     */
    public static String getGuideContent() {
        return GlobalApp.getContext().getString(PermissionUtils.getSpecialAccessTextResId());
    }
}
