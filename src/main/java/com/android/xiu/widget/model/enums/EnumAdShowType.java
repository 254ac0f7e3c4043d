/*
 * Maps ad placement constants to fixed integer codes and back. The constructor stores each code,
 * the static block indexes every constant by code in a SparseArray, and fromValue reads that
 * index.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 广告展示页
 */

public enum EnumAdShowType {
    开屏(1),
    详情页沉浸式视频(3),
    铃声列表信息流(9),
    解锁功能激励视频(20),
    首页插屏(40),
    视频图片列表信息流(41),
    新用户特权弹窗激励视频(62),
    第二个tab页插屏(63),
    我的tab插屏(66);

    private final int value;

    EnumAdShowType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumAdShowType> valueMap = new SparseArray<>();

    static {
        EnumAdShowType[] types = EnumAdShowType.values();
        for (EnumAdShowType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public static EnumAdShowType fromValue(int value) {
        EnumAdShowType type = valueMap.get(Integer.valueOf(value));
        // Unknown codes fall back to 开屏, so fromValue(2) and fromValue(1) both return 开屏, while
        // fromValue(40) returns 首页插屏.
        return type == null ? 开屏 : type;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
