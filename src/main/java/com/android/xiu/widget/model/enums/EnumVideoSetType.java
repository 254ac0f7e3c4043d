/*
 * Codes the set targets as integers 1 to 8, with 全部 as 6, and keeps a SparseArray from code to
 * constant, filled once by the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumVideoSetType {

    来电秀(1),
    壁纸(2),
    锁屏(3),
    其他设置(4),
    重力壁纸(5),
    全部(6),
    视频彩铃(7),
    聊天皮肤(8);

    private final int value;

    EnumVideoSetType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumVideoSetType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumVideoSetType[] types = EnumVideoSetType.values();
        for (EnumVideoSetType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * The string form is the code, for example "8" for 聊天皮肤; name() still gives the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
