/*
 * Order sources for statistics. Codes have gaps: 0, then 9 and 10, then 12 to 28, then 31 and 32.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 统计：订购来源
 */
public enum EnumOrderFrom {
    未知(0),
    设充电视频(9), 设充电音(10),
    设铃声(12), 设来电秀(13), 设动态昵称(14), 设壁纸(15), 设文字锁屏(16), 设锁屏(17), 设主题(18), 设头像(19), 设小组件(20), 会员中心(21), 保存本地(22), 设视频彩铃(23), 设3D壁纸(24), 设微信来电秀(25), 设微信QQ皮肤(26), 自动换壁纸(27), 设时间渐变壁纸(28), 浮动入口(31), 其他(32);

    private final int code;

    /**
     * Codes such as 11 or 29 belong to no constant, so they get no entry here.
     */
    private static final SparseArray<EnumOrderFrom> codeMap = new SparseArray<>();

    static {
        for (EnumOrderFrom value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumOrderFrom(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Renders the code, so 设铃声 prints "12" and 未知 prints "0".
        return String.valueOf(code);
    }
}
