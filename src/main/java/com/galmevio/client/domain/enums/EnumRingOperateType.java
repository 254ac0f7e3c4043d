/*
 * Fifteen ring operations coded 1 to 15 in declaration order, indexed by code in a SparseArray
 * when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：铃音操作类型
 */
public enum EnumRingOperateType {
    试听(1), 下载(2), 设置彩铃(3), 设置来电(4), 设置闹钟(5), 设置短信(6), 收藏(7), 取消收藏(8), 分享微信好友(9), 分享微信朋友圈(10), 分享新浪微博(11), 分享QQ好友(12), 分享QQ空间(13), 设铃声(14), 确认设彩铃(15);

    private final int code;

    private static final SparseArray<EnumRingOperateType> codeMap = new SparseArray<>();

    static {
        for (EnumRingOperateType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumRingOperateType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Yields the code, so 确认设彩铃 gives "15" and 试听 gives "1".
        return String.valueOf(code);
    }
}
