/*
 * Assigns the three button styles 默认, 锦鲤 and 虎年 the codes 1 to 3 and indexes them by code in a
 * SparseArray at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum  EnumCustomBtnType {
    默认(1),//默认显示
    锦鲤(2),
    虎年(3);

    private final int value;

    EnumCustomBtnType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumCustomBtnType> valueMap = new SparseArray<>();

    static {
        EnumCustomBtnType[] types = EnumCustomBtnType.values();
        for (EnumCustomBtnType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * toString yields the code, for example "2" for 锦鲤, not the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
