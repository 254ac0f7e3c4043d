/*
 * Maps the two gender constants to codes 1 and 2 and back; fromValue looks a code up in a
 * SparseArray filled by the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumGenderType {
    男士(1),
    女士(2);

    private final int value;

    EnumGenderType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumGenderType> valueMap = new SparseArray<>();

    static {
        EnumGenderType[] types = EnumGenderType.values();
        for (EnumGenderType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public static EnumGenderType fromValue(int value) {
        EnumGenderType type = valueMap.get(Integer.valueOf(value));
        // Any code other than 2, including 0 or a negative value, resolves to 男士.
        return type == null ? 男士 : type;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
