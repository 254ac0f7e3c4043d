/*
 * Pairs each video status constant with an int code from 1 to 3 and renders the constant as that
 * code.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

public enum EnumVideoStatusType {
    返回编辑(1),
    保存草稿(2),
    发布成功(3);

    private final int value;
    private final static SparseArray<EnumVideoStatusType> valueLookup = new SparseArray<>();

    EnumVideoStatusType(int value) {
        this.value = value;
    }

    static {
        // Runs after all constants exist, because an enum constructor cannot reach this static
        // map, so the map is filled here.
        EnumVideoStatusType[] enums = EnumVideoStatusType.values();
        for (EnumVideoStatusType item : enums) {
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
