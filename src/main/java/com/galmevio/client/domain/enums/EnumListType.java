/*
 * Seventeen list types coded 1 to 17 in declaration order. Each is mapped from its code in a
 * SparseArray built during class initialization.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 列表类型
 */
public enum EnumListType {
    头像(1), 来电秀(2), 重力壁纸(3), 趣味(4), 视频彩铃(5), 今日主推(6), AI绘画相关作品(7), 搜索热榜(8), 首页功能入口(9), 时间渐变壁纸(10), 分类(11), 主题(12), 组件(13), 微信昵称(14), 功能榜单(15), 朋友圈背景(16), 键盘皮肤(17);

    private final int code;

    private static final SparseArray<EnumListType> codeMap = new SparseArray<>();

    static {
        for (EnumListType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumListType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Converts to the code text; for example 键盘皮肤 gives "17" and 头像 gives "1".
        return String.valueOf(code);
    }
}
