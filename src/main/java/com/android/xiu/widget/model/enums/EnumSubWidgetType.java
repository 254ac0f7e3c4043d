/*
 * Codes twenty widget kinds, 电量 through 太空人表盘, as integers 1 to 20 in declaration order. It keeps
 * a SparseArray from code to constant, built once at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumSubWidgetType {
    电量(1),
    风扇(2),
    木鱼(3),
    日历(4),
    快捷方式(5),
    答案之书(6),
    应用跳转(7),
    恋爱纪念日(8),
    生日倒计时(9),
    黑胶照片(10),
    滚动相册(11),
    电子吧唧(12),
    小号墙纸(13),
    中号墙纸(14),
    烧香(15),
    打工人日历(16),
    动态墙纸(17),
    应援棒(18),
    ios生态面板(19),
    太空人表盘(20);

    private final int value;

    EnumSubWidgetType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumSubWidgetType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumSubWidgetType[] types = EnumSubWidgetType.values();
        for (EnumSubWidgetType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Each code is the ordinal plus one; for example, 小号墙纸 is ordinal 12 and code 13.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
