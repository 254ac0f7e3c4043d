/*
 * Codes sixteen notification log events, from 推送 to 设QQ皮肤, as integers 1 to 16 and indexes them by
 * code in a SparseArray built once by the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumNotifyMsgLogType {
    推送(1),
    到达(2),
    打开(3),
    播放(4),
    详情页_设来电秀(5),
    预览页_设来电秀(6),
    收藏(7),
    取消收藏(8),
    设桌面(9),
    设锁屏(10),
    设铃声(11),
    设微信来电(12),
    设充电视频(13),
    设桌面自动换(14),
    设微信皮肤(15),
    设QQ皮肤(16);

    private final int value;

    EnumNotifyMsgLogType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumNotifyMsgLogType> valueMap;

    static {
        // The codes are all distinct, so each put adds a new key and the map ends with sixteen
        // entries.
        valueMap = new SparseArray();
        EnumNotifyMsgLogType[] types = EnumNotifyMsgLogType.values();
        for (EnumNotifyMsgLogType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
