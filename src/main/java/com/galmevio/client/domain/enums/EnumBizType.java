/*
 * Business action types coded 1 to 10 in declaration order. The static block indexes every
 * constant by its code in a SparseArray when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：业务类型
 */
public enum EnumBizType {
    设彩铃(1), 下载(2), 设本地铃音(3), 分享(4), 收藏(5), 取消收藏(6), 登录(7), 列表播放(8), 单曲播放(9), 重置列表(10);

    private final int code;

    private static final SparseArray<EnumBizType> codeMap = new SparseArray<>();

    static {
        for (EnumBizType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumBizType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Concatenation yields the code, so "type=" + 重置列表 gives "type=10".
        return String.valueOf(code);
    }
}
