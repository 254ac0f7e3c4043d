/*
 * Banner kinds, each tied to a fixed integer code; a static block indexes every constant by its
 * code in a SparseArray when the class loads.
 */
package com.android.ring.enums;

import android.util.SparseArray;

public enum EnumBannerType {
    单曲(1),
    合辑(2),
    H5(3);
    private final int value;
    private static final SparseArray<EnumBannerType> typeMap = new SparseArray<>();
    static {
        EnumBannerType[] allTypes = EnumBannerType.values();
        for (EnumBannerType type : allTypes) {
            typeMap.put(type.getValue(), type);
        }
    }

    EnumBannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the code, so H5 shows as "3", not its name.
        return String.valueOf(this.value);
    }
}
