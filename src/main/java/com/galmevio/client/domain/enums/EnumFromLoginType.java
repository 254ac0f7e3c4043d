/*
 * Six login sources coded 1 to 6 in declaration order. Each is stored under its code in a
 * SparseArray built when the enum class initializes.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：登录来源
 */
public enum EnumFromLoginType {
    登录(1), 我的彩铃(2), 收藏(3), 其它(4), 我创作的来电秀(5), 我收藏的来电秀(6);

    private final int code;

    private static final SparseArray<EnumFromLoginType> codeMap = new SparseArray<>();

    static {
        for (EnumFromLoginType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumFromLoginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the code, so 我收藏的来电秀 prints "6".
        return String.valueOf(code);
    }
}
