/*
 * Three login purposes coded 1 to 3, indexed by code in a SparseArray built at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：登录类型
 */
public enum EnumLoginType {
    订购(1), 登录(2), 设置视频彩铃(3);

    private final int code;

    private static final SparseArray<EnumLoginType> codeMap = new SparseArray<>();

    static {
        for (EnumLoginType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumLoginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the code text, so 设置视频彩铃 gives "3".
        return String.valueOf(code);
    }
}
