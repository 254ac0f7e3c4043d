/*
 * Three 彩铃 list types coded 1 to 3, indexed by code in a SparseArray that is filled when the class
 * loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：彩铃列表类型
 */
public enum EnumCrbtListType {
    彩铃1(1), 彩铃2(2), 彩铃3(3);

    private final int code;

    private static final SparseArray<EnumCrbtListType> codeMap = new SparseArray<>();

    static {
        for (EnumCrbtListType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumCrbtListType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints as the code: 彩铃2 becomes "2".
        return String.valueOf(code);
    }
}
