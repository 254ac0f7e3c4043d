/*
 * Codes three callback kinds, HandleClick, ShowAdTip and OnAdClose, as integers 1 to 3 and indexes
 * them by code in a SparseArray built at class initialization.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumVideoSetCallBackType {
    HandleClick(1),
    ShowAdTip(2),
    OnAdClose(3);

    private final int value;

    EnumVideoSetCallBackType(int value) {
        this.value = value;
    }

    private static final SparseArray<EnumVideoSetCallBackType> valueMap = new SparseArray<>();

    static {
        EnumVideoSetCallBackType[] types = EnumVideoSetCallBackType.values();
        for (EnumVideoSetCallBackType type : types) {
            valueMap.put(type.value, type);
        }
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the code, so OnAdClose prints "3" rather than its name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
