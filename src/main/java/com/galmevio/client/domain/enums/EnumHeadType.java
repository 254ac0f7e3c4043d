/*
 * Head types coded with multiples of 11 from 11 to 99, then 1010 through 2020 in steps of 101,
 * then 3030. They are indexed in a HashMap keyed by boxed Integer codes at class load.
 */
package com.galmevio.client.domain.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 头部类型
 */
public enum EnumHeadType {
    热门推荐(11), 精选频道(22), 栏目操作(33), 搜索操作(44), banner(55), 快捷入口(66), 频道(77), 收藏铃声(88), 更换铃声(99), 单曲铃声(1010), 推荐设彩铃(1111), 首页频道(1212), 我的免费设彩铃(1313), 插屏广告(1414), 移动二次订购(1515), 登录(1616), FragOldHome铃音列表(1717), FragCrbt2Home铃音列表1(1818),FragCrbt2Home铃音列表2(1919), 管理我的彩铃(2020), 错误重试(3030);

    private final int code;

    private static final Map<Integer, EnumHeadType> codeMap = new HashMap<Integer, EnumHeadType>();

    static {
        for (EnumHeadType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumHeadType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code, so 错误重试 becomes "3030".
        return String.valueOf(code);
    }
}
