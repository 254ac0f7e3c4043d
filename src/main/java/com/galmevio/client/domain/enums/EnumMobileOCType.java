/*
 * Five constants coded 1 to 5 in declaration order. They are indexed by code in a SparseArray when
 * the enum class initializes.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：移动OC类型
 */
public enum EnumMobileOCType {
    HZ_CRBT(1), SW_CRBT(2), HZ_TONE(3), SW_TONE(4), HZ_VRBT(5);

    private final int code;

    private static final SparseArray<EnumMobileOCType> codeMap = new SparseArray<>();

    static {
        for (EnumMobileOCType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumMobileOCType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code rather than the name: HZ_VRBT becomes "5".
        return String.valueOf(code);
    }
}
