package com.android.xiu.widget.app.permission;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.PermissionGuideAdapter;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionEntity;

/**
 * The permission repair page: every permission the call show features need on this device, each
 * opening its settings page (with the guide over it) when tapped, and marked once granted.
 * Subclasses load the list through their presenter.
 */
public abstract class PermissionListActivity<P extends IPresenter> extends BaseBzShowActivity<P> {
    private final List<PermissionEntity> permissions = new ArrayList<>();
    private PermissionGuideAdapter adapter;

    /** Has the presenter show the permissions of this device. */
    protected abstract void loadPermissions();

    /** Has the presenter mark again the permission whose settings page the user left. */
    protected abstract void refreshPermission(int requestCode);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_permission;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_permission);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PermissionGuideAdapter(permissions);
        adapter.setOnItemClickListener((a, view, position) -> openSettings(permissions.get(position)));
        list.setAdapter(adapter);
        loadPermissions();
    }

    private void openSettings(PermissionEntity entity) {
        if (entity.isGranted()) return;
        try {
            startActivityForResult(entity.getIntent(), entity.getRequestCode());
            startActivity(entity.buildGuideIntent());
        } catch (Exception e) {
            showMessage("请在系统设置中开启" + entity.getPermissionLabel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshPermission(requestCode);
    }

    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showPermissionItem(PermissionEntity permissionEntity) {
        int position = permissions.indexOf(permissionEntity);
        if (position >= 0) adapter.notifyItemChanged(position);
    }

    public void showPermissionList(List<PermissionEntity> permissionEntityList) {
        permissions.clear();
        permissions.addAll(permissionEntityList);
        adapter.notifyDataSetChanged();
    }
}
