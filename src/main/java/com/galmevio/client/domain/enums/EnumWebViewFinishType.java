/*
 * Four web view finish types with codes 1 to 4, put into a SparseArray keyed by code when the
 * class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

public enum EnumWebViewFinishType {

    普通页面(1),
    闪屏的页面(2),
    微信跳转页面(3),
    常见问题页面(4),
    ;

    private static final SparseArray<EnumWebViewFinishType> finishTypesByCode = new SparseArray<>();

    private final int code;

    static {
        for (EnumWebViewFinishType s : EnumWebViewFinishType.values()) {
            finishTypesByCode.put(s.code, s);
        }
    }

    EnumWebViewFinishType(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Printing a constant gives its code, e.g. the third type gives "3".
        return code + "";
    }

}
