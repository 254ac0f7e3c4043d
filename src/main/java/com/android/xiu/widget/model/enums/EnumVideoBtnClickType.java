/*
 * Codes the actions under the button bar as integers: -1 for 视频失效, -2 for 下载 and 1 to 20 for the
 * rest. The constants are indexed by code in a SparseArray at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 按钮栏下面的按钮
 */
public enum EnumVideoBtnClickType {
    视频失效(-1),
    下载(-2),
    设来电秀(1),
    设壁纸(2),
    设铃声(3),
    指定联系人(4),
    本地视频创作(5),
    设锁屏(6),
    指定联系人设铃声(7),
    设闹铃(8),
    保存相册(9),
    设微信来电(10),
    设充电视频(11),
    自动换(12),
    设微信皮肤(13),
    设QQ皮肤(14),
    设小组件(15),
    设视频彩铃(16),
    设文字锁屏(17),
    设动态昵称(18),
    设微信朋友圈(19),
    设键盘皮肤(20);

    private final int value;

    EnumVideoBtnClickType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumVideoBtnClickType> valueMap = new SparseArray<>();

    static {
        EnumVideoBtnClickType[] types = EnumVideoBtnClickType.values();
        for (EnumVideoBtnClickType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * The two negative codes come first, so from 设来电秀 on the code is the ordinal minus one; for
     * example, 设壁纸 is ordinal 3 and code 2.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
