package app.permission;

import android.content.Intent;
import android.Manifest;

import app.device.PermissionUtils;

/**
 * Placing calls, switched on in the app's details page.
 */
public class CallPhonePermissionEntity extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    @Override
    public boolean isGranted() {
        return PermissionUtils.hasPermission(context(), Manifest.permission.CALL_PHONE);
    }

    @Override
    public String getPermissionLabel() {
        return "拨打电话权限";
    }
}
