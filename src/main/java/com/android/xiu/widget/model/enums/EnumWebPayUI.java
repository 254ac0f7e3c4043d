/*
 * Pairs the two web pay UI constants with codes 1 and 2, indexes them by code and prints each one
 * as its number.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumWebPayUI {

    弹框引导(1),
    评论引导(2);

    private final int value;
    private final static SparseArray<EnumWebPayUI> valueLookup = new SparseArray<>();

    EnumWebPayUI(int value) {
        this.value = value;
    }

    static {
        EnumWebPayUI[] enums = EnumWebPayUI.values();
        for (EnumWebPayUI item : enums) {
            valueLookup.put(item.getValue(), item);
        }
    }

    /**
     * Use this for the code, not ordinal(). ordinal() starts at 0, so 弹框引导 would give 0 instead of
     * 1.
     */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
