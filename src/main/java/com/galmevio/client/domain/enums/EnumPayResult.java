/*
 * Order and payment outcome, success coded 1 and failure coded 2, indexed by code in a SparseArray
 * at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：下单 支付 成功或失败结果
 */
public enum EnumPayResult {
    成功(1), 失败(2);

    private final int code;

    private static final SparseArray<EnumPayResult> codeMap = new SparseArray<>();

    static {
        for (EnumPayResult value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumPayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the code text, so 成功 gives "1".
        return String.valueOf(code);
    }
}
