/*
 * Five log types coded 1 to 5 in declaration order, indexed by code in a SparseArray once the
 * class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：日志类型
 */
public enum EnumLogType {
    栏目访问(1), 栏目操作(2), 搜索(3), 搜索操作(4), 其它(5);

    private final int code;

    private static final SparseArray<EnumLogType> codeMap = new SparseArray<>();

    static {
        for (EnumLogType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumLogType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Yields the code, so 搜索操作 prints "4".
        return String.valueOf(code);
    }
}
