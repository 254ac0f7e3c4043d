/*
 * Codes the displayable content kinds as integers 1 and 3 to 18, with no constant for 2. The
 * constants are indexed by code in a SparseArray filled by the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumShowType {
    壁纸(1),
    来电秀(3),
    聊天皮肤(4),
    重力壁纸(5),
    头像(6),
    文字锁屏(7),
    动态昵称(8),
    互动锁屏(9),
    静态朋友圈套图(10),
    动态朋友圈套图(11),
    时间壁纸(12),
    充电视频(13),
    创作模版(14),
    主题(15),
    锁屏(16),
    键盘皮肤(17),
    创作模版制作(18);

    private final int value;

    EnumShowType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumShowType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumShowType[] types = EnumShowType.values();
        for (EnumShowType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Because code 2 is skipped, the code equals the ordinal plus two from 来电秀 on; for example, 头像
     * is ordinal 4 and code 6.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
