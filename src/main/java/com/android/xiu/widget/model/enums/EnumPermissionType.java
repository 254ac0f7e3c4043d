/*
 * Codes the permission kinds as integers, 1 to 12 and then 23 and 24, and indexes each constant by
 * code in a SparseArray built in the static initializer.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumPermissionType {
    无障碍模式(1),
    通知使用权(2),
    写系统设置(3),
    自启动(4),
    悬浮窗(5),
    锁屏显示(6),
    后台弹出界面(7),
    拨打电话(8),
    访问手机识别码(9),
    访问通话记录(10),
    访问联系人(11),
    写删除联系人(12),
    允许通知(23),
    查看使用情况(24);

    private final int value;

    EnumPermissionType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumPermissionType> valueMap;

    static {
        valueMap = new SparseArray();
        for (EnumPermissionType type : EnumPermissionType.values()) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Codes skip 13 to 22, so after 写删除联系人 the code is no longer the ordinal plus one: 允许通知 has
     * ordinal 12 but code 23.
     */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
