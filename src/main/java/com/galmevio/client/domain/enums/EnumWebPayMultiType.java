/*
 * Eight web payment tiers coded 1 to 8, indexed by code in a SparseArray at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：Web支付档次
 */
public enum EnumWebPayMultiType {
    /**
     * Codes do not follow length: 买断三个月 is 6 but 买断半年 is 3, so sorting by code does not sort by
     * duration.
     */
    连续包月(1), 买断一个月(2), 买断半年(3), 买断一年(4), 买断终身(5), 买断三个月(6), 连续包年(7), 连续包季(8);

    private final int code;

    private static final SparseArray<EnumWebPayMultiType> codeMap = new SparseArray<>();

    static {
        for (EnumWebPayMultiType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumWebPayMultiType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
