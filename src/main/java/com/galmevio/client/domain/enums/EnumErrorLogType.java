/*
 * Error log categories with codes 1 to 3, indexed by code in a SparseArray when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

//枚举错误日志类型 (1接口异常，2界面异常，3其它)
public enum EnumErrorLogType {
    接口异常(1), 界面异常(2), 其它(3);

    private final int code;

    private static final SparseArray<EnumErrorLogType> codeMap = new SparseArray<>();

    static {
        for (EnumErrorLogType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumErrorLogType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Yields the code as text, so 其它 gives "3".
        return String.valueOf(code);
    }
}
