package com.android.xiu.widget.app.permission.vivo;

import com.android.xiu.widget.app.permission.PermissionPresenter;
import com.jess.arms.mvp.BasePresenter;

import app.permission.PermissionEntity;
import permission.factory.VivoPermissionModelContract;
import permission.factory.VivoPermissionView;

/**
 * Lists the permissions a vivo device needs for the call show features and marks the ones granted.
 */
public class VivoPermissionPresenter extends BasePresenter<VivoPermissionModelContract, VivoPermissionView> {

    public VivoPermissionPresenter(VivoPermissionModelContract model, VivoPermissionView view) {
        super(model, view);
    }

    public void loadPermissions() {
        mRootView.showPermissionList(PermissionPresenter.currentPermissions());
    }

    /** The user came back from the settings page of the permission with this request code. */
    public void refreshPermission(int requestCode) {
        for (PermissionEntity entity : PermissionPresenter.refreshed(requestCode)) {
            mRootView.showPermissionItem(entity);
        }
    }
}
