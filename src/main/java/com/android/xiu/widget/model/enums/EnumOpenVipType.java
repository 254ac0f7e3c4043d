/*
 * Codes the four VIP prompt triggers as integers 1 to 4 and keeps a SparseArray from code to
 * constant, filled once when the enum class initializes.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumOpenVipType {
    老用户引导(1),
    七日失效(2),
    去广告(3),
    登录刷新(4);

    private final int value;

    EnumOpenVipType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumOpenVipType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumOpenVipType[] types = EnumOpenVipType.values();
        for (EnumOpenVipType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the code as text, for example "3" for 去广告.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
