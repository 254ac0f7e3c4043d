package com.android.xiu.widget.widget;

/**
 * The tip that setting needs a system permission the user has not granted; its listener
 * is told when the permission is missing and when the user asks to try again.
 */
public final class SettingTipDialog {
    private SettingTipDialog() {
    }

    public interface Listener {
        void onSettingPermissionMissing();

        void onRetrySetting();
    }
}
