/*
 * Call list types with codes 4 to 6, not starting at 1, indexed by code in a SparseArray at class
 * load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：来电列表类型
 */
public enum EnumCallListType {
    来电1(4), 来电2(5), 来电3(6);

    private final int code;

    private static final SparseArray<EnumCallListType> codeMap = new SparseArray<>();

    static {
        for (EnumCallListType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumCallListType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the code as text, so 来电1 prints as "4"; name() still gives the constant name.
        return String.valueOf(code);
    }
}
