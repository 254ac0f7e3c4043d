package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: whether they are held, whether the user refused them for good, and a
 * request started from an activity, a fragment or a context.
 */
public class PermissionChecker {

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context, null);
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.getContext(), fragment);
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return hasPermissions(context, permissions.toArray(new String[0]));
    }

    /** True when every listed permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return hasAlwaysDeniedPermission(context, Arrays.asList(permissions));
    }

    /**
     * True when one of the permissions is refused and the system would no longer ask for it (the
     * user chose "don't ask again"), so only the settings page can grant it. Only an activity can
     * tell; any other context gives false.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }
}
