/*
 * Codes the nineteen sources of a rewarded video ad as integers 0 to 18 in declaration order and
 * indexes them by code in a SparseArray once the constants exist.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 激励视频广告来源
 */

public enum EnumRewardAdFrom {
    点击设来电秀(0),
    点击设壁纸(1),
    点击设铃声(2),
    点击设锁屏(3),
    推荐设来电秀(4),
    联系人设来电秀(5),
    推荐设壁纸(6),
    推荐设铃声(7),
    推荐设锁屏(8),
    唤醒设来电秀(9),
    热门视频设来电秀(10),
    失效设来电秀(11),
    开会员(12),
    保存本地(13),
    点击设微信来电(14),
    点击设充电视频(15),
    点击自动换(16),
    点击设微信皮肤(17),
    点击设QQ皮肤(18);

    private final int value;

    EnumRewardAdFrom(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumRewardAdFrom> valueMap = new SparseArray<>();

    static {
        for (EnumRewardAdFrom type : EnumRewardAdFrom.values()) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Codes run from 0 to 18 with no gaps, so each code equals ordinal(). Inserting a constant
     * mid-list would break that match but leave the stored codes unchanged.
     */
    public int getValue() {
        return value;
    }


    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
