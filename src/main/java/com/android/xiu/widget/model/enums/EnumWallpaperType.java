/*
 * Pairs the two wallpaper type constants with codes 1 and 2 and renders each constant as its code.
 */
package com.android.xiu.widget.model.enums;

import android.util.SparseArray;

/**
 * @desc : 壁纸类型
 */
public enum EnumWallpaperType {
    静态壁纸(1),
    动态壁纸(2);

    private final int value;
    private final static SparseArray<EnumWallpaperType> valueLookup = new SparseArray<>();

    EnumWallpaperType(int value) {
        this.value = value;
    }

    static {
        EnumWallpaperType[] enums = EnumWallpaperType.values();
        for (EnumWallpaperType item : enums) {
            valueLookup.put(item.getValue(), item);
        }
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // String concatenation therefore yields "1" or "2", while name() still returns the
        // constant identifier.
        return String.valueOf(value);
    }
}
