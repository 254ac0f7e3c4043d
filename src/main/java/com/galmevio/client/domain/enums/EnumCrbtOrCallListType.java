/*
 * Selects between the 彩铃 list (code 1) and the 来电 list (code 2). A SparseArray maps each code back
 * to its constant and is built at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：彩铃或来电列表类型
 */
public enum EnumCrbtOrCallListType {
    彩铃(1), 来电(2);

    private final int code;

    private static final SparseArray<EnumCrbtOrCallListType> codeMap = new SparseArray<>();

    static {
        for (EnumCrbtOrCallListType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumCrbtOrCallListType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the code text, so 来电 concatenates as "2".
        return String.valueOf(code);
    }
}
