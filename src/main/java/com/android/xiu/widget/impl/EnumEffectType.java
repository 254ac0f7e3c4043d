/*
 * Maps the integer effect type codes 1, 2 and 3 to constants through a lookup table filled once
 * when the enum loads.
 */
package com.android.xiu.widget.impl;

import android.util.SparseArray;

/**
 * 特效类型
 *
 */
public enum EnumEffectType {
    BlurInput(1),
    TwoInput(2),
    ThreeInput(3);


    private final int value;

    private static final SparseArray<EnumEffectType> ARRAY = new SparseArray<>();

    static {
        for (EnumEffectType type : EnumEffectType.values()) {
            ARRAY.put(type.getValue(), type);
        }
    }

    EnumEffectType(int value) {
        this.value = value;
    }

    public static EnumEffectType fromInt(int value) {
        EnumEffectType role = ARRAY.get(value);
        // Unknown codes fall back to BlurInput: fromInt(2) gives TwoInput, while fromInt(7) gives
        // BlurInput.
        return (role == null) ? EnumEffectType.BlurInput : role;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the numeric code, so ThreeInput prints as 3.
        return String.valueOf(value);
    }

}
