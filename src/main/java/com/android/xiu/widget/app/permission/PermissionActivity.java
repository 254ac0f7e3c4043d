package com.android.xiu.widget.app.permission;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

import app.injection.DaggerPermissionComponent;
import app.permission.di.PermissionView;

/**
 * The permission repair page (see PermissionListActivity), for every device but vivo.
 */
public class PermissionActivity extends PermissionListActivity<PermissionPresenter> implements PermissionView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPermissionComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadPermissions() {
        mPresenter.loadPermissions();
    }

    @Override
    protected void refreshPermission(int requestCode) {
        mPresenter.refreshPermission(requestCode);
    }
}
