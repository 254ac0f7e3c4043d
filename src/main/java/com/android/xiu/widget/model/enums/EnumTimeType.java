/*
 * Codes four time spans, 一天, 一小时, 十分钟 and 五分钟, as integers 1 to 4 and indexes them by code in a
 * SparseArray when the class initializes.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 时间显示
 */

public enum EnumTimeType {
    一天(1),
    一小时(2),
    十分钟(3),
    五分钟(4);

    private final int value;

    EnumTimeType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumTimeType> valueMap = new SparseArray<>();

    static {
        EnumTimeType[] types = EnumTimeType.values();
        for (EnumTimeType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the code as text, for example "1" for 一天.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
