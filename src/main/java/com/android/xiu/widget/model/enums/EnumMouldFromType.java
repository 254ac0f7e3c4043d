/*
 * Codes the six module sources, from 创作模块 to 搜索, as integers 1 to 6 and builds a SparseArray from
 * code to constant once in the static initializer.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 模块来源
 */
public enum EnumMouldFromType {

    创作模块(1),
    推荐栏目(2),
    精选栏目(3),
    原创栏目(4),
    分类(5),
    搜索(6);

    private final int value;

    EnumMouldFromType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumMouldFromType> valueMap;

    static {
        valueMap = new SparseArray();
        EnumMouldFromType[] types = EnumMouldFromType.values();

        for (EnumMouldFromType type : types) {
            valueMap.put(type.value, type);
        }
    }

    /**
     * Each code is the ordinal plus one; for example, 分类 is ordinal 4 and code 5.
     */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
