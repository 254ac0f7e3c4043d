/*
 * Codes the paid resource kinds 视频, 图片, 铃声 and _3D壁纸 as integers 1 to 4 and keeps a SparseArray
 * from code to constant, built once in the static initializer.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 收费资源类型
 */
public enum EnumChargeResourceType {

    视频(1),
    图片(2),
    铃声(3),
    _3D壁纸(4);

    private final int value;

    EnumChargeResourceType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumChargeResourceType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumChargeResourceType[] types = EnumChargeResourceType.values();
        for (EnumChargeResourceType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * toString returns the bare code, so string concatenation yields "4" for _3D壁纸 rather than its
     * name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
