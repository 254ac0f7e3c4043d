/*
 * Codes the collection query kinds as integers 1 to 4, where 全部 is 3, and fills a SparseArray from
 * code to constant once in the static block.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumCollectQueryType {

    视频(1),
    图片(2),
    全部(3),
    重力壁纸(4);

    private final int value;

    EnumCollectQueryType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumCollectQueryType> valueMap;

    static {
        valueMap = new SparseArray();
        for (EnumCollectQueryType type : EnumCollectQueryType.values()) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the code as text, for example "4" for 重力壁纸.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
