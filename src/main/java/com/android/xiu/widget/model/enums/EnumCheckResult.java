/*
 * Codes the five check states as integers 0 to 4, with 0 for 未发布, and indexes them by code in a
 * SparseArray built when the class initializes.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * 檢測結果
 */
public enum EnumCheckResult {
    未发布(0),
    待审核(1),
    审核中(2),
    审核通过(3),
    审核未通过(4);

    private final int value;

    EnumCheckResult(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumCheckResult> valueMap;

    static {
        valueMap = new SparseArray();
        EnumCheckResult[] results = EnumCheckResult.values();
        for (EnumCheckResult result : results) {
            valueMap.put(result.value, result);
        }
    }

    /**
     * Because codes start at 0 and have no gaps, each code equals the constant's ordinal;
     * reordering the constants would change ordinal() but not the code.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
