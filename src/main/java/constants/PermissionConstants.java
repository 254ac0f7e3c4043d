package constants;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.device.PermissionUtils;
import app.session.PermissionNames;

/**
 * The runtime permission sets the app asks for, and their display names.
 */
public class PermissionConstants {

    public static class Permission {
        public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    }

    public static class Groups {
        public static final String[] STORAGE = PermissionNames.STORAGE;
        /** Setting a ring copies the audio file first, so it needs storage. */
        public static final String[] SET_RING = STORAGE;
    }

    public static class Group {
        public static final String[] STORAGE = Groups.STORAGE;
        public static final String[] storagePermissions = Groups.STORAGE;
    }

    public static class PermissionKeys {
        public static final String[] STORAGE = Groups.STORAGE;
        public static final String[] STORAGE_PERMISSIONS = STORAGE;
        public static final String[] storagePermissions = STORAGE;
        public static final String[] RINGTONE_PERMISSIONS = STORAGE;
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] CAMERA_STORAGE = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] RECORD_AUDIO = PermissionNames.RECORD_AUDIO;
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        /** Lock screen, chat skins, charging video and keyboard skins work on stored files. */
        public static final String[] FEATURE_PERMISSIONS = STORAGE;
        public static final String[] extraPermissions = FEATURE_PERMISSIONS;
        /** Everything the call show needs: phone state, call log, contacts and storage. */
        public static final String[] REPAIR_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** The app's own permission, held by the app itself. */
        public static final String CUSTOM_PERMISSION = "com.dranolin.widget.permission.CUSTOM";
    }

    /** The display names of the permissions, one per line, each name once. */
    public static String formatPermissionNames(Context context, List<String> permissions) {
        return TextUtils.join("\n", PermissionUtils.getPermissionLabels(context, permissions));
    }
}
