/*
 * Two collect operations coded 1 and 2. They are indexed in a HashMap rather than a SparseArray,
 * so each code is boxed to an Integer key.
 */
package com.galmevio.client.domain.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 类型：收藏操作
 */
public enum EnumCollectType {
    收藏(1), 取消收藏(2);

    private final int code;

    private static final Map<Integer, EnumCollectType> codeMap = new HashMap<Integer, EnumCollectType>();

    static {
        for (EnumCollectType value : values()) {
            // Each constant is stored under its code; a repeated code would replace the earlier
            // constant in the map.
            codeMap.put(value.getCode(), value);
        }
    }

    EnumCollectType(int code) {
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
