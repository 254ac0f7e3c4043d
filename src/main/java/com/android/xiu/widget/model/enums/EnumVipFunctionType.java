/*
 * Pairs each VIP function constant with a distinct int code from 1 to 6, keys the constants into a
 * SparseArray and prints each one as its code.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * @desc : Vip功能
 */
public enum EnumVipFunctionType {
    设壁纸(1),
    保存本地(2),
    设锁屏(3),
    设来电秀(4),
    设皮肤(5),
    设充电视频(6);

    private final int value;
    private final static SparseArray<EnumVipFunctionType> valueLookup = new SparseArray<>();

    EnumVipFunctionType(int value) {
        this.value = value;
    }

    static {
        EnumVipFunctionType[] enums = EnumVipFunctionType.values();
        for (EnumVipFunctionType item : enums) {
            // The codes are distinct, so each key holds one constant; a later constant that reused
            // a code would replace the earlier entry.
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
