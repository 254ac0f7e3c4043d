/*
 * Two results, success coded 1 and failure coded 2, indexed by code in a SparseArray at class
 * load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：开通会员结果
 */
public enum EnumOpenVipResult {
    成功(1), 失败(2);

    private final int code;

    private static final SparseArray<EnumOpenVipResult> codeMap = new SparseArray<>();

    static {
        for (EnumOpenVipResult value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumOpenVipResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the code, so 失败 gives "2".
        return String.valueOf(code);
    }
}
