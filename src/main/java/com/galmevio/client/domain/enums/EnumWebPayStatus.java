/*
 * Gives each of seven web payment status constants a code from 1 to 7, and indexes them by code in
 * a SparseArray when the class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

public enum EnumWebPayStatus {

    不支持(1),
    直接设置(2),
    取消(3),
    成功(4),
    支付失败(5),
    其它失败(6),
    强制签约(7),
    ;

    private static final SparseArray<EnumWebPayStatus> statusesByCode = new SparseArray<>();

    private final int code;

    static {
        for (EnumWebPayStatus s : EnumWebPayStatus.values()) {
            statusesByCode.put(s.code, s);
        }
    }

    EnumWebPayStatus(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The string form is the code, e.g. the fourth status gives "4", not the constant name.
        return code + "";
    }

}
