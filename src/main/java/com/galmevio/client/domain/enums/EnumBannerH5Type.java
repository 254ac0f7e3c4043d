/*
 * Banner H5 type constants, each bound to an int code from 1 to 3. A SparseArray keyed by code is
 * filled once when the enum class loads.
 */
package com.galmevio.client.domain.enums;

import android.util.SparseArray;

/**
 * 枚举：Banner H5 类型
 */
public enum EnumBannerH5Type {
    H5页面(1), 直接下载(2), AppStore下载(3);

    private final int code;

    private static final SparseArray<EnumBannerH5Type> codeMap = new SparseArray<>();

    static {
        for (EnumBannerH5Type value : values()) {
            codeMap.put(value.getCode(), value);
        }
    }

    EnumBannerH5Type(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the code, not the name: AppStore下载 becomes "3".
        return String.valueOf(code);
    }
}
