/*
 * Assigns each ad source constant a fixed integer code, 1 to 10 plus 20 for 应用内. The constants are
 * indexed by code in a SparseArray built once when the enum class initializes.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 广告类型
 */

public enum EnumAdType {
    穿山甲(1),
    谷歌(2),
    广点通(3),
    聚合(4),
    京东(5),
    穿山甲_广点通(6),
    快手(7),
    百度(8),
    华为(9),
    VIVO(10),
    应用内(20);

    private final int value;

    EnumAdType(int value) {
        this.value = value;
    }


    public int getValue() {
        return this.value;
    }

    private static final SparseArray<EnumAdType> valueMap = new SparseArray<>();

    static {
        for (EnumAdType type : EnumAdType.values()) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Returns the code, so 谷歌 prints as "2"; name() still gives the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
