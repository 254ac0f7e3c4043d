/*
 * Codes the share targets and actions, 微信好友 through 来电秀, as integers 1 to 11 and fills a
 * SparseArray from code to constant in the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumShareType {
    微信好友(1),
    微信朋友圈(2),
    QQ好友(3),
    QQ空间(4),
    保存本地(5),
    快手(6),
    抖音(7),
    充电视频(8),
    微信来电(9),
    删除(10),
    来电秀(11);

    private final int value;

    EnumShareType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumShareType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumShareType[] types = EnumShareType.values();
        for (EnumShareType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The code replaces the name in string form; for example, 删除 becomes "10".
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
