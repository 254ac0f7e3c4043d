/*
 * Four 联通 order page layouts coded 1 to 4, indexed by code in a SparseArray at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：联通订购页面类型
 */
public enum EnumUnicomOrderPageType {
    默认(1), 全屏(2), 弹框(3), 内嵌(4);

    private final int code;

    private static final SparseArray<EnumUnicomOrderPageType> codeMap = new SparseArray<>();

    static {
        for (EnumUnicomOrderPageType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumUnicomOrderPageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the code, so 内嵌 prints "4".
        return String.valueOf(code);
    }
}
