/*
 * Four operator constants coded 1 to 4, indexed by code in a SparseArray once the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：运营商
 */
public enum EnumOperatorType {
    移动(1), 联通(2), 电信(3), 无卡(4);

    private final int code;

    private static final SparseArray<EnumOperatorType> codeMap = new SparseArray<>();

    static {
        for (EnumOperatorType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumOperatorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code: 电信 becomes "3", 无卡 becomes "4".
        return String.valueOf(code);
    }
}
