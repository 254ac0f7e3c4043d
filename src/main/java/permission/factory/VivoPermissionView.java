/*
 * Receives a text message, a single PermissionEntity, or a whole list of them.
 */
package permission.factory;

import app.permission.PermissionEntity;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * describe 权限申请
 */
public interface VivoPermissionView extends IView {
    void showMessage(String message);

    void showPermissionItem(PermissionEntity permissionEntity);

    void showPermissionList(List<PermissionEntity> permissionEntityList);
}
