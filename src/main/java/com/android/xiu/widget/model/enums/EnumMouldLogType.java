/*
 * Codes eleven template log kinds as integers 1 to 11 in declaration order and indexes them by
 * code in a SparseArray when the enum class initializes.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 模板类型
 */
public enum  EnumMouldLogType {
    来电秀(1),
    铃声(2),
    壁纸(3),
    创作(4),
    我的喜欢(5),
    我的作品(6),
    设置历史(7),
    榜单(8),
    合集(9),
    趣味(10),
    头像(11);

    private final int value;

    EnumMouldLogType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumMouldLogType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumMouldLogType[] types = EnumMouldLogType.values();

        for (EnumMouldLogType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Renders the code, so 头像 becomes "11"; name() still gives the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
