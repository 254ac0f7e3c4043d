/*
 * Column visit sources coded 1 to 6 in declaration order. A SparseArray from code to constant is
 * built once at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：栏目访问来源
 */
public enum EnumColumnsVisitFromType {
    快捷入口(1), Banner(2), 首页(3), 分类(4), 热词(5), 我的(6);

    private final int code;

    private static final SparseArray<EnumColumnsVisitFromType> codeMap = new SparseArray<>();

    static {
        for (EnumColumnsVisitFromType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumColumnsVisitFromType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the numeric code, for example 我的 gives "6".
        return String.valueOf(code);
    }
}
