/*
 * Pairs the four widget type constants with codes 1 to 4 and prints each constant as its code.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumWidgetType {

    小号(1),
    中号(2),
    大号(3),
    /**
     * Code 4 is declared last, so values() lists the constants in ascending code order.
     */
    特小号(4);

    private final int value;
    private final static SparseArray<EnumWidgetType> valueLookup = new SparseArray<>();

    EnumWidgetType(int value) {
        this.value = value;
    }

    static {
        EnumWidgetType[] enums = EnumWidgetType.values();
        for (EnumWidgetType item : enums) {
            valueLookup.put(item.getValue(), item);
        }
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
