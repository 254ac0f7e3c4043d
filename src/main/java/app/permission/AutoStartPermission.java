package app.permission;

import android.content.Intent;

import com.android.xiu.widget.R;

import accessibility.AccessibilityController;

/**
 * Starting by itself. No public API reads it; the accessibility controller keeps what the repair found.
 */
public class AutoStartPermission extends PermissionEntity {

    @Override
    public Intent createIntent() {
        return appDetailsIntent();
    }

    @Override
    public boolean isGranted() {
        return AccessibilityController.getInstance().hasBackgroundPermission();
    }

    @Override
    public String getPermissionLabel() {
        return "自启动权限";
    }

    /**
     * The auto-start guide text, for callers that set no other.
     */
    public int getIconResId() {
        return R.string.permission_auto_start_hint;
    }
}
