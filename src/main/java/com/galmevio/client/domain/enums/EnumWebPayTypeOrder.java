/*
 * Two constants with codes 1 and 2 set which payment type is the default. Each is indexed by code
 * in a SparseArray at class load, and toString returns the code as text.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

public enum EnumWebPayTypeOrder {

    默认微信(1),
    默认支付宝(2),
    ;

    private static final SparseArray<EnumWebPayTypeOrder> ordersByCode = new SparseArray<>();

    private final int code;

    static {
        for (EnumWebPayTypeOrder s : EnumWebPayTypeOrder.values()) {
            ordersByCode.put(s.code, s);
        }
    }

    EnumWebPayTypeOrder(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + "";
    }

}
