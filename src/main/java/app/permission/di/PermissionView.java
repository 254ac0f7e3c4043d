package app.permission.di;

import app.permission.PermissionEntity;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the permission page: a message, one permission row, or the whole list.
 */
public interface PermissionView extends IView {
    void showMessage(String message);

    void showPermissionItem(PermissionEntity permissionEntity);

    void showPermissionList(List<PermissionEntity> permissionEntityList);
}
