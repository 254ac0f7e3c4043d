package app.permission;

import android.content.Intent;

import com.android.xiu.widget.R;

import app.device.PermissionUtils;

/**
 * Storage access, switched on in the app's details page.
 */
public class PhoneStoragePermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    @Override
    public boolean isGranted() {
        return PermissionUtils.hasStoragePermission(context());
    }

    @Override
    public String getPermissionLabel() {
        return "存储权限";
    }

    /**
     * The storage guide text, for callers that set no other.
     */
    public int getIconResId() {
        return R.string.permission_phone_storage2_hint;
    }
}
