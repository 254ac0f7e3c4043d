/*
 * Assigns each of eleven web payment order scene constants a distinct code from 1 to 11, and the
 * static block fills a SparseArray keyed by code.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

public enum EnumWebPayOrderScene {

    取消订购(1),
    取消运营商支付(2),
    运营商支付失败(3),
    订购互联网主套餐(4),
    取消互联网主套餐支付(5),
    浮动订购入口(6),
    会员中心(7),
    详情页套餐入口(8),
    多选套餐(9),
    取消多选套餐(10),
    冷启动订购入口(11),
    ;

    private static final SparseArray<EnumWebPayOrderScene> orderScenesByCode = new SparseArray<>();

    private final int code;

    static {
        // Runs after every constant is constructed, because enum constants initialize before the
        // later static field and block.
        for (EnumWebPayOrderScene s : EnumWebPayOrderScene.values()) {
            orderScenesByCode.put(s.code, s);
        }
    }

    EnumWebPayOrderScene(int code) {
        this.code = code;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the code as text, e.g. the eleventh scene gives "11".
        return code + "";
    }

}
