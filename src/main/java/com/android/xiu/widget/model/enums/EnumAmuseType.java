/*
 * Gives each constant a fixed integer code from 1 to 7, exposed through getValue and toString, and
 * indexes the constants by code in a SparseArray at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumAmuseType {

    设重力壁纸(1),
    设锁屏(2),
    设纪念日壁纸(3),
    设聊天皮肤(4),
    设充电视频(5),
    设来电秀(6),
    设壁纸(7);

    private final int value;

    EnumAmuseType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumAmuseType> valueMap;

    static {
        // This runs after all constants are built, so values() is complete here; if two constants
        // shared a code, put would keep the later one.
        valueMap = new SparseArray();
        EnumAmuseType[] types = EnumAmuseType.values();
        for (EnumAmuseType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
