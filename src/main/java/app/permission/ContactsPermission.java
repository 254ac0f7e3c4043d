package app.permission;

import android.content.Intent;

import app.device.PermissionUtils;
import app.session.PermissionNames;

/**
 * Reading and writing contacts, switched on in the app's details page.
 */
public class ContactsPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    /**
     * The system page where an app's runtime permissions, contacts among them, are switched on;
     * the jump helper checks that this page came to the top.
     */
    public static String getSettingsAction() {
        return "com.android.packageinstaller.permission.ui.ManagePermissionsActivity";
    }

    @Override
    public boolean isGranted() {
        return PermissionUtils.hasAllPermissions(context(), PermissionNames.CONTACTS);
    }

    @Override
    public String getPermissionLabel() {
        return "通讯录权限";
    }
}
