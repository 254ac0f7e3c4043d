/*
 * Three payment methods coded 1 to 3, indexed by code in a SparseArray built during class
 * initialization.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：支付方式
 */
public enum EnumPayType {
    运营商(1), 支付宝(2), 微信(3);

    private final int code;

    private static final SparseArray<EnumPayType> codeMap = new SparseArray<>();

    static {
        for (EnumPayType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumPayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code: 微信 becomes "3".
        return String.valueOf(code);
    }
}
