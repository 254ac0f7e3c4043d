/*
 * Five download refresh states, coded 1 to 5 in declaration order. Each is stored under its code
 * in a SparseArray during class initialization.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：下载刷新类型
 */
public enum EnumDownloadRefreshType {
    铃音文件已存在(1), 下载前初始化(2), 下载成功(3), 下载失败(4), 取消下载(5);

    private final int code;

    private static final SparseArray<EnumDownloadRefreshType> codeMap = new SparseArray<>();

    static {
        for (EnumDownloadRefreshType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumDownloadRefreshType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code: 取消下载 becomes "5", not its name.
        return String.valueOf(code);
    }
}
