/*
 * Seven one-key login steps coded 1 to 7 in the order they occur by name. They are indexed in a
 * HashMap keyed by boxed Integer codes at class load.
 */
package com.galmevio.client.domain.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 一键登录 操作类型
 */
public enum EnumOneKeyOperateType {
    取号成功(1), 取号失败(2), 展示成功(3), 展示失败(4), 确定登录(5), 登录成功(6), 登录失败(7);

    private final int code;

    private static final Map<Integer, EnumOneKeyOperateType> codeMap = new HashMap<Integer, EnumOneKeyOperateType>();

    static {
        for (EnumOneKeyOperateType value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumOneKeyOperateType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Concatenation gives the code, so 登录失败 appears as "7".
        return String.valueOf(code);
    }
}
