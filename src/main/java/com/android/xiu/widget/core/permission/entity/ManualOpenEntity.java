/*
 * Pairs a permission description and checked flag with the permission names it needs; isOpened
 * answers from a live grant check when names are given, and from a stored flag otherwise.
 */
package com.android.xiu.widget.core.permission.entity;

import androidx.annotation.NonNull;

import com.android.xiu.widget.app.GlobalApp;

import java.io.Serializable;

import permission.PermissionChecker;

public class ManualOpenEntity implements Serializable {

    /**
     * 权限描述
     */
    private String desc;

    private boolean opened;

    private boolean checked;

    private String[] permissions;

    public ManualOpenEntity(String desc, boolean checked, String[] permissions) {
        this.desc = desc;
        this.checked = checked;
        this.permissions = permissions;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * With a non-null permissions array the answer comes from PermissionChecker.hasPermissions on
     * the application context at each call, so it follows grants made after construction; a null
     * array falls back to the opened field.
     */
    public boolean isOpened() {
        if (null != permissions) {
            return PermissionChecker.hasPermissions(GlobalApp.getAppContext(), permissions);
        } else {
            return opened;
        }
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the opened field directly rather than calling isOpened, so for an entity with
        // permissions it does not show the live grant state.
        return "ManualOpenEntity: "
                + "desc :" + desc
                + ", isOpened :" + opened
                + ", isChecked :" + checked
                + ", permissions: " + (permissions == null ? "" : permissions.toString());
    }
}
