package com.android.xiu.widget.app.permission;

import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityController;
import app.permission.PermissionEntity;
import app.permission.di.PermissionView;

/**
 * Lists the permissions this device needs for the call show features and marks the ones granted.
 */
public class PermissionPresenter extends BasePresenter<PermissionModel, PermissionView> {

    public PermissionPresenter(PermissionModel model, PermissionView view) {
        super(model, view);
    }

    /** The permission pages this device has, each marked granted or not. */
    public void loadPermissions() {
        mRootView.showPermissionList(currentPermissions());
    }

    /** The user came back from the settings page of the permission with this request code. */
    public void refreshPermission(int requestCode) {
        for (PermissionEntity entity : refreshed(requestCode)) {
            mRootView.showPermissionItem(entity);
        }
    }

    public static List<PermissionEntity> currentPermissions() {
        AccessibilityController.getInstance().initHelpers();
        List<PermissionEntity> entries = new ArrayList<>();
        for (PermissionEntity entity : AccessibilityController.getInstance().getEntryList()) {
            if (entity.isVisible()) {
                entity.setChecked(entity.isGranted());
                entries.add(entity);
            }
        }
        return entries;
    }

    /** Marks again the permissions with this request code, now that the user has been to their page. */
    public static List<PermissionEntity> refreshed(int requestCode) {
        List<PermissionEntity> changed = new ArrayList<>();
        for (PermissionEntity entity : AccessibilityController.getInstance().getEntryList()) {
            if (entity.getRequestCode() == requestCode) {
                entity.setOpened(true);
                entity.setChecked(entity.isGranted());
                changed.add(entity);
            }
        }
        return changed;
    }
}
