/*
 * Column operations, one visit plus five share targets, coded 1 to 6 in declaration order. They
 * are indexed by code in a SparseArray when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：栏目操作
 */
public enum EnumColumnsOperateType {

    访问(1), 分享微信好友(2), 分享微信朋友圈(3), 分享新浪微博(4), 分享QQ好友(5), 分享QQ空间(6);

    private final int code;

    private static final SparseArray<EnumColumnsOperateType> codeMap = new SparseArray<>();

    static {
        for (EnumColumnsOperateType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumColumnsOperateType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Renders the code, so 分享QQ空间 appears as "6" in strings.
        return String.valueOf(code);
    }
}
