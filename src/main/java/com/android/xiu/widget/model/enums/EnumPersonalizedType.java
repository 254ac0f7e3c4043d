/*
 * Codes age bands, genders and their combinations as integers 1 to 15. fromValue maps a code back
 * to its constant through a SparseArray and defaults to 未选择.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumPersonalizedType {
    未选择(1),
    二十岁以下(2),
    二十到三十岁(3),
    三十到四十岁(4),
    四十岁以上(5),
    男(6),
    女(7),
    二十岁以下男(8),
    二十岁以下女(9),
    二十到三十岁男(10),
    二十到三十岁女(11),
    三十到四十岁男(12),
    三十到四十岁女(13),
    四十岁以上男(14),
    四十岁以上女(15);

    private final int value;

    EnumPersonalizedType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumPersonalizedType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumPersonalizedType[] types = EnumPersonalizedType.values();

        for (EnumPersonalizedType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public static EnumPersonalizedType fromValue(int value) {
        EnumPersonalizedType type = valueMap.get(Integer.valueOf(value));

        // A code with no entry, such as 0 or 16, returns 未选择, the same result as code 1.
        return type == null ? 未选择 : type;
    }

    /**
     * With no getValue, toString is the only shown member that exposes the code.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
