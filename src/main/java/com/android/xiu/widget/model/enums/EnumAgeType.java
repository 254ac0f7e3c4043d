/*
 * Defines age-band constants with integer codes 1 to 5 and resolves codes back to constants
 * through a SparseArray, which the static block fills once after all constants exist.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumAgeType {
    未选择(1),
    二十岁以下(2),
    二十岁到三十岁(3),
    三十岁到四十岁(4),
    四十岁以上(5);

    private final int value;

    EnumAgeType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumAgeType> valueMap = new SparseArray<>();

    static {
        EnumAgeType[] types = EnumAgeType.values();
        for (EnumAgeType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public static EnumAgeType fromValue(int value) {
        EnumAgeType type = valueMap.get(Integer.valueOf(value));
        // Any code outside 1 to 5, such as 0 or 6, yields 未选择, the same constant that code 1
        // gives.
        return type == null ? 未选择 : type;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
