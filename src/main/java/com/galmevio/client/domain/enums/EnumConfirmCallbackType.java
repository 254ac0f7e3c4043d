/*
 * Confirm dialog callback kinds: three general ones coded 1 to 3, then twelve 电信-prefixed ones
 * coded 4 to 15. All are indexed by code in a SparseArray at class load.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 确认对话框回调操作类型
 */
public enum EnumConfirmCallbackType {
    /**
     * Codes run 1 to 15 in declaration order. The static block keeps one constant per code, so a
     * reused code would hide the earlier constant.
     */
    第一次确认(1), 确认(2), 取消(3), 电信_发送开通彩铃功能短信(4), 电信_开通彩铃功能(5), 电信_发送订购产品短信(6), 电信_订购产品(7), 电信_订购彩铃(8), 电信_发送登录验证码(9), 电信_验证登录验证码(10), 电信_开通成功(11), 电信_开通失败(12), 电信_发起振铃包月订购(13), 电信_不支持订购(14), 电信_订购视频彩铃(15);

    private final int code;

    private static final SparseArray<EnumConfirmCallbackType> codeMap = new SparseArray<>();

    static {
        for (EnumConfirmCallbackType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumConfirmCallbackType(int code) {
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
