/*
 * Assigns each of five web payment operator constants a fixed code from 1 to 5, and indexes them
 * by code in a SparseArray when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

public enum EnumWebPayOperatorType {

    移动(1),
    联通(2),
    电信(3),
    支付宝(4),
    微信(5),
    ;

    private static final SparseArray<EnumWebPayOperatorType> operatorTypesByCode = new SparseArray<>();

    private final int code;

    static {
        for (EnumWebPayOperatorType s : EnumWebPayOperatorType.values()) {
            operatorTypesByCode.put(s.code, s);
        }
    }

    EnumWebPayOperatorType(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Yields the decimal code, so the fourth constant prints as "4" rather than its name.
        return code + "";
    }

}
