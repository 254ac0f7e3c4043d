/*
 * Codes production sources as integers 0 to 10, skipping 8, with 未知 as 0, and indexes them by code
 * in a SparseArray at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumProductionType {
    未知(0),
    创作_本地视频(1),
    创作_本地图片(2),
    做同款(3),
    创作_去水印(4),
    创作_模板(5),
    草稿箱(6),
    热门主题(7),
    AI绘画(9),
    复合模板壁纸(10);

    private final int value;

    EnumProductionType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumProductionType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumProductionType[] types = EnumProductionType.values();

        for (EnumProductionType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * After 热门主题 the code no longer equals the ordinal: AI绘画 is ordinal 8 but code 9.
     */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
