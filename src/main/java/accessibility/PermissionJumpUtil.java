package accessibility;

import android.app.Activity;

import app.util2.ActivityHelper;

/**
 * Follows the user to a system permission page: the callback hears onPageShown once the page is on
 * top, and onFailure while it is not yet, so the caller can check again a moment later.
 */
public class PermissionJumpUtil {

    /** The system page with an app's details and permissions. */
    private static final String APP_DETAILS_PAGE = "com.android.settings.applications.InstalledAppDetails";

    public interface PermissionJumpCallback {

        void onPageShown(int permissionId);

        void onFailure(int permissionId);
    }

    public static void jumpToPermissionPageDefault(Activity activity, int permissionId, PermissionJumpCallback callback) {
        jumpToPermissionPage(activity, permissionId, APP_DETAILS_PAGE, callback);
    }

    public static void jumpToPermissionPage(Activity activity, int permissionId, String pageClassName, PermissionJumpCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (ActivityHelper.isTopActivity(activity.getApplicationContext(), pageClassName)) {
            callback.onPageShown(permissionId);
        } else {
            callback.onFailure(permissionId);
        }
    }
}
