/*
 * Pairs each video type constant with an int code from 0 to 2 and indexes the constants by that
 * code in a SparseArray.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * @desc : 视频类型
 */
public enum EnumVideoType {

    /**
     * Code 0 equals the default of an int field that was never set, so such a value reads as this
     * constant's code.
     */
    普通视频(0),
    导流视频(1),
    广告视频(2);

    private final int value;
    private final static SparseArray<EnumVideoType> valueLookup = new SparseArray<>();

    EnumVideoType(int value) {
        this.value = value;
    }

    static {
        EnumVideoType[] enums = EnumVideoType.values();
        for (EnumVideoType item : enums) {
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
