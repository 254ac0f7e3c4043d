/*
 * Codes 显示 as 1 and 不显示 as 2, and indexes both constants by code in a SparseArray built at class
 * initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumShowStatus {
    显示(1),
    不显示(2);

    private final int value;

    EnumShowStatus(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumShowStatus> valueMap;

    static {
        valueMap = new SparseArray();
        EnumShowStatus[] statuses = EnumShowStatus.values();
        for (EnumShowStatus status : statuses) {
            valueMap.put(status.value, status);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns "1" or "2", never the constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
