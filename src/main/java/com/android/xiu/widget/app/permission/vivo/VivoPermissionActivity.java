package com.android.xiu.widget.app.permission.vivo;

import androidx.annotation.NonNull;

import com.android.xiu.widget.app.permission.PermissionListActivity;
import com.jess.arms.di.component.AppComponent;

import app.injection.DaggerVivoPermissionComponent;
import permission.factory.VivoPermissionView;

/**
 * The permission repair page (see PermissionListActivity) of vivo (Funtouch OS) devices.
 */
public class VivoPermissionActivity extends PermissionListActivity<VivoPermissionPresenter> implements VivoPermissionView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVivoPermissionComponent.builder()
                .appComponent(appComponent)
                .viewModule(this)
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
